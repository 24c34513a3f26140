package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.ui.mvvm.BaseMvvmFragment
import com.app.cleanup.R
import com.app.cleanup.databinding.CleanupFragmentJunkDetailBinding
import com.app.cleanup.detail.binder.JunkChildBinder
import com.app.cleanup.detail.binder.JunkGroupBinder
import com.app.cleanup.detail.model.JunkChildClickListener
import app.junk.detail.ui.JunkDetailViewModel
import com.app.cleanup.detail.model.JunkDetailViewModelFactory
import com.app.cleanup.detail.model.JunkGroupClickListener
import com.app.cleanup.entity.JunkChildItem
import com.app.cleanup.entity.JunkGroupItem
import com.app.common.ext.onSingleClick
import com.app.data.junk.JunkFile
import com.app.data.junk.JunkGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.lib.scenes.core.data.cache.ScenesDataLoader
import com.lib.scenes.core.util.format.SizeFormatter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseMvvmFragment<CleanupFragmentJunkDetailBinding, JunkDetailViewModel>() {

    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(JunkGroupItem::class.java, JunkGroupBinder().apply {
                listener = JunkGroupClickListener(this@JunkDetailFragment)
            })
            register(JunkChildItem::class, JunkChildBinder().apply {
                listener = JunkChildClickListener(this@JunkDetailFragment)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_junk_detail

    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(viewModelStore, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)


    override fun initData() {
        activity?.setTitle(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 179))
        val groupList = ScenesDataLoader.instance.getExtParam(
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 245)
        )

        val mInGroupList = groupList as? MutableList<JunkGroup>
        mModel.groupList.clear()
        if (mInGroupList.isNullOrEmpty().not()) {
            // 分组模式.
            val allDataList = ArrayList<JunkFile>()
            mInGroupList!!.forEach { group ->
                group.children?.let {
                    allDataList.addAll(it)
                }
            }
            val mSortArray = allDataList.groupBy { it.category }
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
                val groupDataId = mModel.calculateSize(dataList)
                val oParentItem =
                    JunkGroupItem(title, groupDataId, false, true)
                val mGroupItems = mutableListOf<JunkChildItem>()
                val extList = dataList.groupBy { it.groupTitle }
                extList.forEach { (ext, extItems) ->
                    // 按标题找到原分组, 复制一份
                    val extRoot = mInGroupList.firstOrNull { o ->
                        ext == o.title
                    } ?: return@forEach
                    val oItem2 = extRoot.let {
                        val cloneList = mutableListOf<JunkFile>()
                        cloneList.addAll(it.children!!)
                        JunkGroup(
                            it.type,
                            it.packageName,
                            it.title,
                            it.icon,
                            it.size,
                            it.appSize,
                            cloneList
                        )
                    }
                    //初始化大小
                    oItem2.children = extItems as MutableList<JunkFile>
                    oItem2.size = mModel.calculateSize(extItems)
                    val oItem = JunkChildItem(
                        true,
                        oItem2, oParentItem
                    )
                    mGroupItems.add(oItem)
                }
                oParentItem.children = mGroupItems
                mModel.groupList.add(oParentItem)
            }
            mModel.updateGroupList()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mModel.groupListData.observe(
            viewLifecycleOwner,
            object : Observer<List<Any>> {
                override fun onChanged(it: List<Any>) {
                    val items = it
                    mBinding.recyclerView.run {
                        if (oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.o0O000oo(byteArrayOf(), 74, this) == null) {
                            adapter = this@JunkDetailFragment.adapter
                        }
                    }
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
        )
        mModel.selectedSize.observe(
            viewLifecycleOwner,
            object : Observer<Long> {
                override fun onChanged(it: Long) {
                    val selectedCount = it
                    mBinding.cleanButton.run {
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
        mBinding.cleanButton.onSingleClick {
            val viewModel = mModel
            val context = requireContext()
            val selectedData = mutableListOf<JunkFile>()
            val mSelectedItems = mutableListOf<JunkGroup>()
            viewModel.groupList.forEach {
                it.children?.forEach { item ->
                    if (item.selected) {
                        mSelectedItems.add(item.data)
                    }
                }
            }
            mSelectedItems.forEach { folder ->
                folder.children?.let { list ->
                    selectedData.addAll(list)
                }
            }
            if (selectedData.isNotEmpty()) {
                ScenesDataLoader.instance.cacheExtParam(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 221),
                    selectedData
                )
                ScenesManager.getInstance().startScene(
                    context,
                    10
                )
            }
            viewModel.cleanEvent.value = true
        }
    }


    companion object {
        const val INITIAL_INDEX = 0

        init {
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 50)
        }
    }

}
