/*
 * Shows a routed list screen: initView sets the title and a vertical list with gray dividers, and
 * initData observes the view model's menu items and launches the coroutine that loads them. Each
 * emission replaces the whole adapter list and refreshes the count label. The base class's binding
 * and view model are cast to this screen's concrete types, so getLayoutId and getViewModel must
 * keep returning matching ones.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.text.cipher.Base64Decoder
import com.drakeet.multitype.MultiTypeAdapter
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.pair.ContentType
import com.vellafen.module.cleanup.R
import com.vellafen.module.cleanup.databinding.CleanupFragmentPointBinding
import app.cleanup.adapter.CleanupAdapter
import app.cleanup.ui.point.menu.ItemClickListener
import app.cleanup.ui.point.menu.MenuListCoroutine
import app.cleanup.ui.point.menu.PointViewModel
import kotlinx.coroutines.launch
import lib.cipher.StringDecoder

@Route(path = "/cl/fragment/point")
class PointFragment : BaseFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Built on first use; ContentType items are drawn by CleanupAdapter, whose clicks go to an
     * ItemClickListener that holds this fragment.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter().apply {
            register(ContentType::class.java,
                CleanupAdapter().apply {
                    onItemClickListener = ItemClickListener(this@PointFragment)
                })
        }
    }

    companion object {
        private const val defaultValue: Int = 0
        val PointFragment.adapter: MultiTypeAdapter get() = adapterLazy.value
        val PointFragment.binding: CleanupFragmentPointBinding get() = (mBinding as CleanupFragmentPointBinding)

    }


    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_point
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    override fun initData() {
        (mModel as PointViewModel).menuItemsPublic
            .observe(this) {
                // The adapter is attached inside the observer, so the list has no adapter until
                // the first emission arrives.
                binding.recyclerView.adapter = adapter
                adapter.items = it
                adapter.notifyDataSetChanged()
                binding.countText.text = it.count().toString()
                // Only an empty list sets the empty message; a later non-empty list leaves that
                // text as it was.
                if (it.count() == defaultValue) {
                    binding.emptyText.text = StringDecoder.decodeString(byteArrayOf(), 34)
                }
            }
        (mModel as PointViewModel)
            .viewModelScope.launch(block = MenuListCoroutine(mModel as PointViewModel))
    }

    override fun initView() {
        activity?.title = Base64Decoder.decodeWithKey(byteArrayOf(), 105)
        (mBinding as CleanupFragmentPointBinding).recyclerView.layoutManager =
            LinearLayoutManager(context)
        (mBinding as CleanupFragmentPointBinding).recyclerView.addItemDecoration(
            DividerItemDecoration(
                (mBinding as CleanupFragmentPointBinding).recyclerView.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(ColorProvider.invoke())
            }
        )
    }
}
