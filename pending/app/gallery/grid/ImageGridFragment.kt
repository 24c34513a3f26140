package app.gallery.grid

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.core.lib.base.common.di.ComponentHolder
import app.core.lib.base.common.widget.drawable.SpaceDrawable
import app.gallery.common.ui.base.BaseFragment
import app.ui.base2.BaseViewModel
import app.gallery.common.util.ResourceUtils
import app.cleanup.gallery.adapter.RecycledAdapter
import app.gallery.grid.core.CleanupCore
import app.gallery.grid.databinding.CleanupxFragmentRecycledBinding
import app.gallery.recycle.model.RecycledItem
import app.gallery.repository.RecycledViewModel
import app.recycler.adapter.ItemAdapter
import app.text.cipher.Base64Decoder
import app.text.reflect.core.ResourceReflector
import o0O0ooO0.oOoOo0oo.oO0O0o00

class ImageGridFragment : BaseFragment<CleanupxFragmentRecycledBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelLazy(
            RecycledViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }).value
    }

    override fun initData() {
        arguments?.getString(Base64Decoder.decodeWithKey(byteArrayOf(), 48), "")?.apply {
            this@ImageGridFragment.path = this
            var title = if (contains(oO0O0o00.oo00Oo00(byteArrayOf(), 49))) {
                oO0O0o00.oo00Oo00(byteArrayOf(), 159)
            } else {
                Base64Decoder.decodeWithKey(byteArrayOf(), 172)
            }
            mBinding.titleText.text = title
            mBinding.headerText.text =
                title
        }
        (mModel as RecycledViewModel).itemsFor(this.path)
            .observe(requireActivity(), Observer<List<RecycledItem>?> { o ->
                adapter.submitList(o)
            })

        CleanupCore.getInstance()
            .selectedImageCount.observe(this, ::setImageCount)
    }

    private fun setImageCount(count: Int) {

    }

    private val adapter: ItemAdapter = ItemAdapter()
    private var selectAll: Boolean=false
   private val selectedItems: MutableList<RecycledItem> = ArrayList<RecycledItem>()
    private val recycledItems: ArrayList<RecycledItem> = ArrayList<RecycledItem>()

    private lateinit var path: String
    override fun initView() {
        adapter.register(
            RecycledItem::class,
            RecycledAdapter().apply {
                onItemClickListener = InstallClickListener(this@ImageGridFragment)
                listener = SelectionToggler()
            }

        )

        mBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.HORIZONTAL
            ).apply {
                // 8dp gap, converted to pixels with the application's display density
                setDrawable(SpaceDrawable((ResourceReflector.invoke(byteArrayOf(), 226, ComponentHolder.baseAppComponent.context().resources).density * 8F + 0.5F).toInt()))
            })

        mBinding.recyclerView.adapter = adapter
        mBinding.selectAllCheckbox.setOnClickListener {
            selectAll = !selectAll
            if(selectAll) {
                mBinding.selectAllCheckbox.background=ResourceUtils.getResources().getDrawable(R.drawable.cleanupx_checkbox_selected,null)
            }else{
                mBinding.selectAllCheckbox.background=ResourceUtils.getResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd,null)
            }
            CleanupCore.getInstance().applySelection(selectedItems,!selectAll)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 64)
        }

        fun newInstance(path: String): ImageGridFragment {
            return ImageGridFragment().apply {
                arguments =
                    Bundle().apply { putString(Base64Decoder.decodeWithKey(byteArrayOf(), 158), path) }
            }
        }
    }
}
