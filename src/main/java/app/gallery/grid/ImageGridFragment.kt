/*
 * Shows RecycledItem entries for one path in a three-column grid with a select-all toggle.
 * newInstance stores the path in the arguments. initData reads it back, sets the titles and
 * attaches a ListObserver to the shared view model's items for that path, plus an
 * ImageCountObserver on RecycledManager. initView registers the row binder, sets up the grid,
 * spacing and checkbox.
 */
package app.gallery.grid

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.base.di.AppComponentHolder as ComponentHolder
import com.base.lib.core.common.drawable.shape.SolidColorDrawable as SpaceDrawable
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.gallery.common.util.ResourceUtils
import app.cleanup.gallery.adapter.RecycledAdapter
import app.gallery.manager.RecycledManager
import app.gallery.grid.databinding.CleanupxFragmentRecycledBinding
import app.gallery.recycle.model.RecycledItem
import app.gallery.repository.RecycledViewModel
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.text.cipher.Base64Decoder
import app.util.text.builder.StringBuilderDecoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

class ImageGridFragment : BaseFragment<CleanupxFragmentRecycledBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    /**
     * Takes RecycledViewModel from the activity's ViewModelStore, so every call, and every
     * fragment of the same activity, gets the same instance; initData casts it back to
     * RecycledViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelLazy(
            RecycledViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }).value
    }

    override fun initData() {
        // path is assigned only when arguments exist, so the fragment must be built through
        // newInstance; otherwise reading path a few lines below throws
        // UninitializedPropertyAccessException.
        arguments?.getString(Base64Decoder.decodeWithKey(byteArrayOf(), 48), "")?.apply {
            this@ImageGridFragment.path = this
            // The title depends on whether the path contains a decoded marker, and the same text
            // goes to both the title and header views.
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
            .observe(requireActivity(), ListObserver<RecycledItem>(this))

        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        RecycledManager.getInstance().recycledItem.observe(this, ImageCountObserver(this))
    }

    private fun setImageCount(count: Int) {

    }

    /**
     * Multi-type adapter; RecycledItem rows are bound through the RecycledAdapter registered in
     * initView.
     */
    val adapter: ItemAdapter = ItemAdapter()
    /**
     * Current select-all state; each checkbox tap flips it and swaps the checkbox background to
     * match.
     */
    var selectAll: Boolean=false
   /**
    * Handed to RecycledManager.applySelection on each tap of the select-all checkbox.
    */
   val selectedItems: MutableList<RecycledItem> = ArrayList<RecycledItem>()
    val pendingItems: ArrayList<RecycledItem> = ArrayList<RecycledItem>()

    /**
     * Set in initData from the arguments and used as the key for the observed item list.
     */
    lateinit var path: String
    override fun initView() {
        // Item clicks and layout clicks on a row get separate listeners; only the item listener
        // receives this fragment.
        adapter.register(
            RecycledItem::class,
            RecycledAdapter().apply {
                onItemClickListener = ItemNavigationListener(this@ImageGridFragment)
                onLayoutClickListener = SelectionToggler()
            }

        )

        mBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        // The gap size rounds 8 times the density to the nearest pixel: at density 2.75 that is 22
        // + 0.5 = 22.5, which truncates to 22.
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.HORIZONTAL
            ).apply {
                // 8dp gap, converted to pixels with the application's display density
                setDrawable(SpaceDrawable((StringBuilderDecoder.displayMetrics(byteArrayOf(), 226, ComponentHolder.baseAppComponent.context().resources).density * 8F + 0.5F).toInt()))
            })

        mBinding.recyclerView.adapter = adapter
        mBinding.selectAllCheckbox.setOnClickListener {
            selectAll = !selectAll
            if(selectAll) {
                mBinding.selectAllCheckbox.background=ResourceUtils.getResources().getDrawable(R.drawable.cleanupx_checkbox_selected,null)
            }else{
                mBinding.selectAllCheckbox.background=ResourceUtils.getResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd,null)
            }
            RecycledManager.getInstance().applySelection(selectedItems,!selectAll)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 64)
        }

        /**
         * Puts path into the arguments bundle that initData reads back.
         */
        fun newInstance(path: String): ImageGridFragment {
            return ImageGridFragment().apply {
                arguments =
                    Bundle().apply { putString(Base64Decoder.decodeWithKey(byteArrayOf(), 158), path) }
            }
        }
    }
}
