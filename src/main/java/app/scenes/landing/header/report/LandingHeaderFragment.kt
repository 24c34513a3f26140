/*
 * Fragment for the landing header that uses the scenes_fragment_landing_header_one_key_clean
 * layout and does no work in initView or initData. Its view model is the ScenesViewModel held by
 * the host activity's ViewModelProvider and built through AdLoadingViewModelFactory. Fragments of
 * the same activity that request it this way therefore share one instance.
 */
package app.scenes.landing.header.report

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.scenes.res.LayoutResources
import app.ad.model.AdItem
import app.ad.nativeview.NativeAdAdapter
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import com.drakeet.multitype.ItemViewBinder

class LandingHeaderFragment : BaseFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * 展示原生广告条目的适配器
     */
    private val lazyAdapter = lazy {
        // Because this is lazy, requireActivity runs only on first access, so that access must
        // come while the fragment is attached or it throws.
        return@lazy ItemAdapter().apply {
            // Binds AdItem entries with NativeAdAdapter, whose status reports go to this package's
            // AdStatusConsumer, which discards them.
            register(
                AdItem::class,
                NativeAdAdapter(requireActivity(), AdStatusConsumer) as ItemViewBinder<AdItem, *>
            )
        }
    }

    /**
     * 完成视图的初始化，包括视图相关初始化与检测判断
     */
    override fun initView() {}

    /**
     * 初始化数据
     */
    override fun initData() {}

    /**
     * 获取布局
     */
    override fun getLayoutId(): Int = LayoutResources.scenes_fragment_landing_header_one_key_clean

    /**
     * 获取[ViewModel]
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
}
