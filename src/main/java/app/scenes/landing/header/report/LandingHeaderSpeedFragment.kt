/*
 * Shows the landing header's speed screen: initView plays a Lottie animation and fills the title
 * and subtitle from the activity-scoped ScenesViewModel's sceneInfo. For scene type 10, when
 * ScenesManager is available, it also sets the container's height. initData does nothing.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.databinding.LandingHeaderSpeedBinding
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import app.text.codec.cipher.StringDecoder
import app.ui.base2.BaseFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingHeaderSpeedFragment : BaseFragment<LandingHeaderSpeedBinding, ScenesViewModel>() {

    override fun getLayoutId() = R.layout.scenes_fragment_landing_header_speed
    /**
     * Using requireActivity as the owner shares one ScenesViewModel across the activity's
     * fragments, so sceneInfo set elsewhere is visible here.
     */
    override fun getViewModel() = ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        mBinding.lottieView.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), 214))
            speed = 1f
            // A repeatCount of 1 means one repeat after the first run, so the animation plays
            // twice.
            repeatCount = 1
            playAnimation()
        }

        mBinding.titleView.text = mModel.sceneInfo.title
        mBinding.subtitleView.text = mModel.sceneInfo.subtitle

        if (mModel.sceneInfo.type == 10 && ScenesManager.getInstance().isAvailable()) {
            mBinding.container.apply {
                val params = layoutParams
                // The height is in raw pixels, so it is not scaled by screen density.
                params.height = 300
                layoutParams = params
            }.requestLayout()
        }

    }

    override fun initData() {

    }

}
