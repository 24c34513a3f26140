/*
 * Shows a list of app entries in a RecyclerView, backed by a SettingsState view model shared
 * across the activity. onCreate gets the view model, and onActivityCreated subscribes to
 * selectedIds and selectionState. Each selectedIds change rebuilds the adapter and stores it in
 * itemsById under key 1. Each selectionState change re-sorts appItems in place.
 */
package app.manager.installtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.tracking.AdEventTracker
import app.main.cleanup.manager.R
import app.settings.model.AppEntry
import app.settings.store.SettingsState
import app.cleanup.appmanager.AppManagerAdapter
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

class FrequentAppsFragment : Fragment() {

    /**
     * This is replaced by the view model's set on every selectedIds change. sortAndRefresh refills
     * this same object instead of assigning a new one.
     */
    var appItems: MutableSet<AppEntry> = mutableSetOf()
    lateinit var adapter: AppManagerAdapter
    lateinit var viewModel: SettingsState
    private val searchFilter = SearchQueryListener<String>(this)
    var appList: RecyclerView? = null

    /**
     * Nothing happens if the set is empty or sortBy matches neither key. A branch copies a sorted
     * list, clears the set, re-adds the entries and redraws the list. The new order holds only if
     * the set keeps insertion order.
     */
    private fun sortAndRefresh(sortBy: String) {
        if (appItems.isNotEmpty()) {
            when (sortBy) {
                // AppComparator puts the most recently used entry first, so lastUsedTime 900 comes
                // before 500.
                oO0O0o00.oo00Oo00(byteArrayOf(), 0x18) -> {
                    var sortedList: MutableList<AppEntry> = ArrayList()
                    sortedList = appItems.sortedWith(AppComparator<AppEntry>()) as MutableList<AppEntry>
                    appItems.clear()
                    appItems.addAll(sortedList)
                    adapter.notifyDataSetChanged()
                }
                oO0O0o00.oo00Oo00(byteArrayOf(), 0x7c) -> {
                    var sortedList: MutableList<AppEntry> = ArrayList()
                    sortedList =
                        appItems.sortedWith(AscendingNameComparator<AppEntry>()) as MutableList<AppEntry>
                    appItems.clear()
                    appItems.addAll(sortedList)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The emitted map is ignored, and the flags are read again from selectionState. If keys 1 and
     * 2 are both true, two sorts run and the second one sets the final order.
     */
    val sortMap = Observer<Map<Int, Boolean>> { map ->

        if (viewModel.selectionState.value?.get(1) == true) {
            sortAndRefresh(
                sortBy = oO0O0o00.oo00Oo00(byteArrayOf(), 0x05)
            )
        }

        if (viewModel.selectionState.value?.get(2) == true) {
            sortAndRefresh(
                sortBy = oO0O0o00.oo00Oo00(byteArrayOf(), 0x00)
            )
        }
    }

    /**
     * The argument is ignored, and the !! throws if selectedIds holds null. Each emission builds a
     * new adapter, which replaces the one in itemsById.
     */
    private val adapterItems = Observer<Set<AppEntry>> {

        appItems = viewModel.selectedIds.value!!

        //find the recycler view for the id app list
        appList = view?.findViewById(R.id.rv_appList)

        //create a new instance of the app manager adapter
        adapter = AppManagerAdapter(
            appItems,
            requireActivity(),
            useModifyDate = false
        )

        viewModel.itemsById[1] = adapter

        //set the layout manager of the recycler view
        appList?.layoutManager = LinearLayoutManager(requireContext())

        //set the adapter for the recycler view
        appList?.adapter = adapter

        adapter.notifyDataSetChanged()

        // This listener stays in place until submitItems swaps it for another one.
        adapter.setListener(NoOpIntCallbackOne())
    }

    /**
     * viewModel must already be set by onCreate. Using viewLifecycleOwner ends both subscriptions
     * when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.selectedIds.observe(viewLifecycleOwner, adapterItems)
        viewModel.selectionState.observe(viewLifecycleOwner, sortMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if any of these views is missing from the activity
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        viewModel =
            ViewModelProvider(requireActivity())
                .get(SettingsState::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.cleanup_item_app_manager_page_use_frequency, container, false
    )

    override fun onResume() {
        super.onResume()
        // The same observer and owner are registered again on every resume.
        viewModel.title.observe(
            viewLifecycleOwner,
            searchFilter
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getViewModel(frequentAppsFragment: FrequentAppsFragment) =
            frequentAppsFragment.viewModel

        /**
         * This throws if no selectedIds emission has set adapter yet. Otherwise it reports an ad
         * close, then replaces the adapter's items and listener.
         */
        fun submitItems(frequentAppsFragment: FrequentAppsFragment, items: MutableSet<AppEntry>) {
            AdEventTracker.reportAdClose(Base64Decoder.decode(byteArrayOf(), 0xe2))
            frequentAppsFragment.adapter.setItems(items)
            frequentAppsFragment.adapter.setListener(NoOpIntCallbackTwo())
        }
    }
}
