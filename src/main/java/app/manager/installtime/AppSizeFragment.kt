/*
 * Shows the shared settings model's app set as a list on this page and reorders it when the
 * model's sort flags change. The model is scoped to the activity, so the host screen and its other
 * pages share the app set, the sort map and the search text. Each new app set rebuilds the adapter
 * and registers it in the model's itemsById under key 2. A true flag at key 3 or 4 sorts the set
 * in place through sortAppSet and pushes the result to that adapter.
 */
package app.manager.installtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.tracking.AdEventTracker
import app.cleanup.appmanager.AppManagerAdapter
import app.cleanup.feature.manager.R
import app.settings.model.AppEntry
import app.settings.store.SettingsState
import app.text.cipher.Base64Decoder
import support.text.StringDecoder

/** The app manager's size page: the installed apps by package size (sort keys 3 descending, 4 ascending). */
class AppSizeFragment : Fragment() {

    lateinit var viewModel: SettingsState
    var appItems: MutableSet<AppEntry> = mutableSetOf()
    lateinit var adapter: AppManagerAdapter
    var appList: RecyclerView? = null

    /**
     * The !! throws if the model's set is null. The list view is looked up on every update, so
     * when the fragment has no view the new adapter stays unattached.
     */
    private val adapterItems = Observer<MutableSet<AppEntry>> {
        appItems = viewModel.selectedIds.value!!
        appList = view?.findViewById(R.id.rv_appList)
        adapter = AppManagerAdapter(appItems, requireActivity(), useModifyDate = false)
        viewModel.itemsById[2] = adapter
        appList?.layoutManager = LinearLayoutManager(requireContext())
        appList?.adapter = adapter
        adapter.setListener(NoOpIntCallbackThree())
    }

    private val searchFilter = SearchTextFilter<String>(this)

    private val sortMap = Observer<MutableMap<Int, Boolean>> {
        // Keys 3 and 4 are checked separately: if both are true, both sorts run and the adapter
        // keeps the ascending order, since that sort runs last. adapter.setItems also needs the
        // app-set observer to have run first, or the lateinit adapter throws.
        if (viewModel.selectionState.value?.get(3) == true) {
            sortAppSet(this, appItems, Base64Decoder.decodeWithKey(byteArrayOf(), 178))
            adapter.setItems(appItems)
        }
        if (viewModel.selectionState.value?.get(4) == true) {
            sortAppSet(this, appItems, StringDecoder.decode(byteArrayOf(), 2))
            adapter.setItems(appItems)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes creation throw NullPointerException when the host activity lacks either
        // view; the found views are not kept.
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        viewModel = ViewModelProvider(requireActivity()).get(SettingsState::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.selectedIds.observe(viewLifecycleOwner, adapterItems)
        viewModel.selectionState.observe(viewLifecycleOwner, sortMap)
    }

    override fun onResume() {
        super.onResume()
        // Attached in onResume, so this call repeats on each resume; LiveData ignores a repeated
        // observe of the same observer with the same owner.
        viewModel.title.observe(viewLifecycleOwner, searchFilter)
    }

    companion object {
        fun getViewModel(fragment: AppSizeFragment) = fragment.viewModel

        fun updateAdapterItems(fragment: AppSizeFragment, items: MutableSet<AppEntry>) {
            // Needs the adapter created by the app-set observer; before that, the lateinit adapter
            // throws UninitializedPropertyAccessException.
            AdEventTracker.reportAdClose(Base64Decoder.decodeWithKey(byteArrayOf(), 226))
            fragment.adapter.setItems(items)
            fragment.adapter.setListener(NoOpIntListenerAlt())
        }

        /** Orders [set] in place by package size: descending under the first key, ascending under the second. */
        fun sortAppSet(fragment: AppSizeFragment, set: MutableSet<AppEntry>, type: String) {
            // An empty set is left as it is. A type matching neither decoded key returns before
            // clear, so an unknown key never empties the set.
            if (set.isEmpty()) return
            val sorted = when (type) {
                Base64Decoder.decodeWithKey(byteArrayOf(), 178) -> set.sortedWith(DescendingValueComparator<AppEntry>())
                StringDecoder.decode(byteArrayOf(), 2) -> set.sortedWith(AscendingItemComparator<AppEntry>())
                else -> return
            }
            // Clearing and re-adding keeps the new order only in a set that keeps insertion order,
            // such as the LinkedHashSet from mutableSetOf. The set is changed in place, so
            // appItems and the model's set, which are the same object, both see the new order.
            set.clear()
            set.addAll(sorted)
        }
    }
}
