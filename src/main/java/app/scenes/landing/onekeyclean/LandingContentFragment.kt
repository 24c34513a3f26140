/*
 * Fragment that places a child fragment in its news container and then reports an event about it.
 * initView asks FragmentHost for a fragment at index 0 and commits it into landing_content_news
 * through childFragmentManager. It then sends an event whose parameters include the current
 * scene's id. Its view model is the activity-scoped ScenesViewModel from
 * AdLoadingViewModelFactory, shared with any other fragment that requests it from the same
 * activity.
 */
package app.scenes.landing.onekeyclean

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.EventDispatcher
import app.scenes.res.LayoutResources
import app.scenes.res.ResourceIds
import app.process.util.FragmentCommitter
import app.ui.host.fragment.FragmentHost
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel

class LandingContentFragment : BaseFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * 完成视图的初始化，包括视图相关初始化与检测判断
     */
    override fun initView() {
        val fragment =
            FragmentHost.getInstance().createFragment(0,
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 79))

        // createFragment can return null, and in that case nothing is committed and no event is
        // sent.
        fragment?.let {
            // The child manager ties the committed fragment to this fragment's lifecycle rather
            // than the activity's.
            FragmentCommitter.commitFragment(childFragmentManager,
                it,
                ResourceIds.landing_content_news,
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 84))
            // The cast assumes mModel holds the ScenesViewModel from getViewModel, and
            // requireScene is read only after the commit has been requested.
            val scene = (mModel as ScenesViewModel).requireScene().config
            // The event map holds three string entries: a fixed value, the scene id under the
            // second key, and another fixed value.
            EventDispatcher.instance.onEvent(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 161), HashMap<String, String>().apply {
                this[o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 241)] =
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 104)
                this[oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 96)] = scene.sceneId
                this[o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 145)] =
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 20)
            })
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {}

    /**
     * 获取布局
     */
    override fun getLayoutId(): Int = LayoutResources.scenes_fragment_landing_content_news

    /**
     * 获取[ViewModel]
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
}
