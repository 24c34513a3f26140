/*
 * Builds and runs a junk-cleanup detail screen from a list of groups that another screen left in
 * MemoryCache. initData flattens the files of every cached group, buckets them by offset into
 * pinned parent items, and inside each bucket splits them by title into child entries that start
 * out selected. The view model's items list is shared state: initData fills it, the observers show
 * its items and total-size LiveData, and the clean button reads the selected entries back from it.
 * On click, the files of the checked entries go back into MemoryCache before scene 10 is started
 * and finishEvent is set.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base2.BaseFragment as BaseMvvmFragment
import com.app.cleanup.R
import com.app.cleanup.databinding.CleanupFragmentJunkDetailBinding
import app.junk.detail.JunkDetailAdapter as JunkChildBinder
import app.junk.detail.JunkDetailAdapter2 as JunkGroupBinder
import app.junk.detail.ui.GroupCheckListener as JunkChildClickListener
import app.junk.detail.ui.JunkDetailViewModel
import app.junk.detail.ui.JunkViewModelFactory as JunkDetailViewModelFactory
import app.junk.detail.ui.ItemClickListener as JunkGroupClickListener
import app.junk.JunkSectionGroup.Slot as JunkChildItem
import app.junk.JunkSectionGroup.Playlist as JunkGroupItem
import app.cleanup.common.ext.debounceClicks as onSingleClick
import app.media.MediaItem as JunkFile
import app.media.MenuEntry as JunkGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.lib.common.core.data.cache.MemoryCache
import app.common.util.SizeFormatter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseMvvmFragment<CleanupFragmentJunkDetailBinding, JunkDetailViewModel>() {

    /**
     * Built lazily on first use, with one binder for parent items and one for child entries; both
     * click listeners hold this fragment.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(JunkGroupItem::class.java, JunkGroupBinder().apply {
                onItemClickListener = JunkGroupClickListener(this@JunkDetailFragment)
            })
            register(JunkChildItem::class, JunkChildBinder().apply {
                onItemClickListener = JunkChildClickListener(this@JunkDetailFragment)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_junk_detail

    /**
     * Passing the fragment's own viewModelStore scopes the model to this fragment rather than to
     * its activity.
     */
    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(viewModelStore, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)


    override fun initData() {
        activity?.setTitle(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 179))
        val groupList = MemoryCache.getInstance().load(
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 245)
        )

        // A missing or non-list value becomes null here, which skips the whole build and leaves
        // items empty.
        val mInGroupList = groupList as? MutableList<JunkGroup>
        // Cleared first so that running initData again does not add the parents twice.
        mModel.items.clear()
        if (mInGroupList.isNullOrEmpty().not()) {
            // 分组模式.
            val allDataList = ArrayList<JunkFile>()
            // Groups whose children are null add nothing to the flat list.
            mInGroupList!!.forEach { group ->
                group.children?.let {
                    allDataList.addAll(it)
                }
            }
            // groupBy keeps keys in the order they first appear, so offsets 2, 1, 2 give the
            // parent for 2 before the parent for 1.
            val mSortArray = allDataList.groupBy { it.offset }
            mSortArray.forEach { (groupId, dataList) ->
                val title = when (groupId) {
                    1 -> {
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 89)
                    }

                    2 -> {
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 176)
                    }

                    3 -> {
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 11)
                    }

                    4 -> {
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 4)
                    }
                    else -> {
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 68)
                    }
                }
                val groupDataId = mModel.totalSizeOf(dataList)
                // One pinned parent is made for each offset bucket.
                val oParentItem =
                    JunkGroupItem().apply { pinned = true }
                val mGroupItems = mutableListOf<JunkChildItem>()
                // Each title is matched to the first cached group with the same label; a title
                // with no match is dropped, and return@forEach only moves on to the next title.
                val extList = dataList.groupBy { it.title }
                extList.forEach { (ext, extItems) ->
                    // 按标题找到原分组, 复制一份
                    val extRoot = mInGroupList.firstOrNull { o ->
                        ext == o.label
                    } ?: return@forEach
                    // A new JunkGroup is built from the matched group's fields, so the child and
                    // count changes below do not touch the cached group.
                    val oItem2 = extRoot.let {
                        val cloneList = mutableListOf<JunkFile>()
                        cloneList.addAll(it.children!!)
                        JunkGroup(
                            it.type,
                            it.label,
                            it.hint,
                            it.icon,
                            it.count,
                            it.attributes,
                            cloneList,
                            it.rank
                        )
                    }
                    //初始化大小
                    oItem2.children = extItems as MutableList<JunkFile>
                    // count is replaced by totalSizeOf for this title's files only, not the whole
                    // source group.
                    oItem2.count = mModel.totalSizeOf(extItems)
                    // The entry keeps a link to its parent and starts selected, so every file is
                    // checked when the screen opens.
                    val oItem = JunkChildItem(
                        oParentItem, oItem2
                    ).apply { selected = true }
                    mGroupItems.add(oItem)
                }
                // Set after the loop; a parent whose titles all failed to match is still added,
                // with an empty entry list.
                oParentItem.entries = mGroupItems
                mModel.items.add(oParentItem)
            }
            // Called once, only after every parent has been added.
            mModel.refreshItems()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Observing with viewLifecycleOwner detaches this observer when the fragment's view is
        // destroyed.
        mModel.itemsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<List<Any>> {
                override fun onChanged(it: List<Any>) {
                    val items = it
                    mBinding.recyclerView.run {
                        // The fragment's adapter is attached only when this helper call on the
                        // RecyclerView returns null; after that, only the item list is replaced.
                        if (oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.o0O000oo(byteArrayOf(), 74, this) == null) {
                            adapter = this@JunkDetailFragment.adapter
                        }
                    }
                    // Each emission replaces the whole list and redraws every row.
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
        )
        mModel.totalSizeLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Long> {
                override fun onChanged(it: Long) {
                    val selectedCount = it
                    mBinding.cleanButton.run {
                        // The label is a fixed prefix string followed by the emitted value run
                        // through SizeFormatter.
                        this.text =
                            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 150) + SizeFormatter.formatSize(
                                selectedCount
                            )
                    }
                }
            })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Clicks go through a debounce wrapper, so quick repeated taps do not each collect and
        // start the scene.
        mBinding.cleanButton.onSingleClick {
            val viewModel = mModel
            val context = requireContext()
            val selectedData = mutableListOf<JunkFile>()
            val mSelectedItems = mutableListOf<JunkGroup>()
            // Only entries whose selected flag is still set add their group, and groups with null
            // children add no files.
            viewModel.items.forEach {
                it.entries?.forEach { item ->
                    if (item.selected) {
                        mSelectedItems.add(item.item)
                    }
                }
            }
            mSelectedItems.forEach { folder ->
                folder.children?.let { list ->
                    selectedData.addAll(list)
                }
            }
            // Files are put into MemoryCache and scene 10 started only when at least one file was
            // collected; with nothing selected, neither happens.
            if (selectedData.isNotEmpty()) {
                MemoryCache.getInstance().put(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 221),
                    selectedData
                )
                ScenesManager.getInstance().startScene(
                    context,
                    10
                )
            }
            // Set on every click, even when nothing was selected.
            viewModel.finishEvent.value = true
        }
    }


    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Gives outside code access to the fragment's model; it needs a fragment that has already
         * created mModel.
         */
        fun viewModelOf(fragment: JunkDetailFragment): JunkDetailViewModel = fragment.mModel

        /**
         * Runs once when the companion object is initialized, and its return value is not used.
         */
        init {
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 50)
        }
    }

}
