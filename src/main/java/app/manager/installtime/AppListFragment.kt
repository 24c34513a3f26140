/*
 * Shows a list of AppEntry items in a RecyclerView, taking its data from a SettingsState shared
 * with the host activity. When selectedIds changes, the fragment builds a new adapter around that
 * set and stores it in the state's itemsById under key 3, so other code can reach it. Changes to
 * selectionState reorder the set through filterApps, and title changes are sent to searchFilter. A
 * receiver registered in onStart removes an entry when a matching broadcast names its package,
 * then refreshes the adapter.
 */
package app.manager.installtime

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.manager.main.R
import app.cleanup.appmanager.AppManagerAdapter
import app.settings.model.AppEntry
import app.settings.store.SettingsState
import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import app.receiver.DeepLinkReceiver
import support.lifecycle.ViewModelFactory
import support.text.StringDecoder

class AppListFragment : Fragment() {

    private lateinit var viewModel: SettingsState
    private lateinit var receiver: PackageReceiver
    /**
     * Once the observer runs, this points to the same set object as the state's selectedIds value,
     * so reordering or removing entries here also changes that value.
     */
    private var selectedApps = mutableSetOf<AppEntry>()
    private val searchFilter = SearchTextFilterAlt<String>(this)

    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: AppManagerAdapter

    /**
     * Gives the adapter the passed set and replaces its listener; the tracker call does not depend
     * on the set.
     */
    internal fun resetAdapter(set: MutableSet<AppEntry>) {
        AdEventTracker.reportAdClose(Base64Decoder.decodeWithKey(byteArrayOf(), 226))
        adapter.setItems(set)
        adapter.setListener(NoOpPositionListener())
    }

    internal fun getViewModel(): SettingsState {
        return viewModel
    }

    /**
     * Sorts in place by clearing the set and re-adding a sorted copy, which keeps the new order
     * only if the set keeps insertion order, as the mutableSetOf default does. An empty set or an
     * unmatched type leaves it unchanged, and the adapter is not refreshed here.
     */
    internal fun sortApps(set: MutableSet<AppEntry>, type: String) {
        if (set.isNotEmpty()) {
            when (type) {
                Base64Decoder.decodeWithKey(byteArrayOf(), 9) -> {
                    val sorted = set.sortedWith(ItemComparator<AppEntry>())
                    set.clear()
                    set.addAll(sorted)
                }

                StringDecoder.decode(byteArrayOf(), 201) -> {
                    val sorted = set.sortedWith(DescendingItemComparator<AppEntry>())
                    set.clear()
                    set.addAll(sorted)
                }
            }
        }
    }

    /**
     * Uses the same clear-and-refill sorting as sortApps, but on selectedApps with the field
     * comparators, and then passes the result to the adapter; an empty set or an unmatched type
     * does nothing.
     */
    private fun filterApps(type: String) {
        if (selectedApps.isNotEmpty()) {
            when (type) {
                Base64Decoder.decodeWithKey(byteArrayOf(), 85) -> {
                    val sorted = selectedApps.sortedWith(AscendingFieldComparator())
                    selectedApps.clear()
                    selectedApps.addAll(sorted)
                    adapter.setItems(selectedApps)
                }

                Base64Decoder.decodeWithKey(byteArrayOf(), 217) -> {
                    val sorted = selectedApps.sortedWith(DescendingFieldComparator())
                    selectedApps.clear()
                    selectedApps.addAll(sorted)
                    adapter.setItems(selectedApps)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelFactory(requireActivity()).get(SettingsState::class.java)
        // Each emission reads the current value instead of the items argument and builds a new
        // adapter; the !! throws if that value is null.
        viewModel.selectedIds.observe(viewLifecycleOwner) { items ->
            selectedApps = getViewModel().selectedIds.value!!
            recyclerView = view?.findViewById<RecyclerView>(R.id.rv_appList).also {
                adapter = AppManagerAdapter(
                    selectedApps,
                    requireActivity(),
                    true
                )
                // The receiver later reads this slot to notify the adapter.
                viewModel.itemsById[3] = adapter
                it?.layoutManager =
                    LinearLayoutManager(requireContext())
                it?.adapter = adapter
                adapter.setListener(NoOpIntListener())
            }

        }

        // Flags 5 and 6 are checked separately, so when both are true the list is sorted twice and
        // the second order is the one kept.
        viewModel.selectionState.observe(viewLifecycleOwner) {
            if (getViewModel().selectionState.value?.get(5) == true) {
                filterApps(StringDecoder.decode(byteArrayOf(), 181))
            }
            if (getViewModel().selectionState.value?.get(6) == true) {
                filterApps(Base64Decoder.decodeWithKey(byteArrayOf(), 45))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both views are required to be present in the host activity.
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(
                R.layout.cleanup_item_app_manager_page_install_time,
                container,
                false
            )
        return view
    }


    override fun onDestroy() {
        // Depends on onStart having assigned receiver; a lateinit property that was never set
        // throws when read.
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed.
        viewModel.title.observe(viewLifecycleOwner, searchFilter)
    }

    override fun onStart() {
        super.onStart()
        // A receiver left over from an earlier start is unregistered before a new one replaces it,
        // so only one instance stays registered.
        if (::receiver.isInitialized) requireContext().unregisterReceiver(receiver)
        receiver = PackageReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 132))
        intentFilter.addAction(Base64Decoder.decodeWithKey(byteArrayOf(), 149))
        intentFilter.addDataScheme(StringDecoder.decode(byteArrayOf(), 250))
        requireContext().registerReceiver(receiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Declared inner so it can reach selectedApps, the adapter and the view model.
     */
    inner class PackageReceiver : DeepLinkReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            super.onReceive(context, intent)
            if (intent != null) {
                if (intent.action != null && intent.action.equals(
                        StringDecoder.decode(byteArrayOf(), 4)
                    )
                ) {
                    val packageNameIntent = intent.dataString
                    // An entry matches when a decoded prefix joined to its package name equals the
                    // intent's data string; removeIf deletes every match, or none.
                    selectedApps.removeIf { (Base64Decoder.decodeWithKey(byteArrayOf(), 92) + it.packageName) == packageNameIntent }
                    adapter.setItems(selectedApps)
                    // Notifies the adapter stored under key 3, which the observer set to this same
                    // adapter, so the list redraws after setItems.
                    getViewModel().itemsById[3]?.notifyDataSetChanged()
                }
            }
        }
    }
}
