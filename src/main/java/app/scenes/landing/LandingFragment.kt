/*
 * Shows a scene landing screen inside its host activity, using the scene held by an
 * activity-scoped ScenesViewModel. The toolbar shows the scene name, and the landing and guide
 * views use one style picked at random. The toolbar's navigation button and the system back button
 * share one exit path: report a click event, route through ARouter, then finish the activity.
 */
package app.scenes.landing

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.BaseFragment
import app.scenes.res.LayoutResources
import com.app.scenes.databinding.LandingBinding
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import app.debug.cache.AppProxy
import app.debug.cache.EventDispatcher
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.ui.kit.theme.attr.util.ThemeUtils
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

class LandingFragment : BaseFragment<LandingBinding, ScenesViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutResources.scenes_fragment_landing_news
    }

    override fun getViewModel(): ScenesViewModel {
        // Scoped to requireActivity(), so the model and its scene outlive this fragment, and any
        // owner using the same activity gets this same instance.
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun initView() {
        // Registered without a lifecycle owner and enabled from the start, so it catches back
        // presses for the whole activity.
        activity?.onBackPressedDispatcher?.addCallback(BackPressCallback())
        mBinding.toolbarLayout.toolbarContainer.setBackgroundResource(ThemeUtils.getBackgroundRes(requireContext()))
        mBinding.toolbarLayout.toolbar.apply {
            title = mModel.sceneInfo.name
            setNavigationOnClickListener {
                reportClick(this@LandingFragment)
                ARouter.getInstance().build(Base64Decoder.decode(byteArrayOf(), 206)).navigation()
                requireActivity().finish()
            }
        }

        // Both calls get the same landingStyle, so the landing and guide areas always use one
        // style.
        mModel.requireScene().showLanding(requireActivity(), mBinding.landingContainer, landingStyle)
        mModel.requireScene().showGuide(requireActivity(), mBinding.guideContainer, landingStyle)
    }

    override fun initData() {

    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportClick(this@LandingFragment)
            ARouter.getInstance().build(Base64Decoder.decode(byteArrayOf(), 76)).navigation()
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * 上报点击事件
         */
        @JvmStatic
        fun reportClick(fragment: LandingFragment) {
            val scene = fragment.mModel.requireScene()
            val config = scene.config
            val map = HashMap<String, String>()
            // Each cached id's name is followed by a plus sign. For example, ids named A and B
            // give "A+B+", and no cached ids give an empty string.
            val sceneNames = scene.cachedIds.fold("") { acc, id ->
                acc + "${scene.getSceneName(id)}+"
            }
            // Only guide types 201 and 202 add a guide entry; any other type sends just the two
            // entries set below.
            when (scene.guideType) {
                201 -> {
                    map[oO0O0o00.oo00Oo00(byteArrayOf(), 97)] = sceneNames
                }
                202 -> {
                    map[oO0O0o00.oo00Oo00(byteArrayOf(), 74)] = oO0O0o00.oo00Oo00(byteArrayOf(), 37)
                }
            }
            map[Base64Decoder.decode(byteArrayOf(), 246)] = config.path
            map[Base64Decoder.decode(byteArrayOf(), 110)] = Base64Decoder.decode(byteArrayOf(), 134)

            EventDispatcher.instance.onEvent(oO0O0o00.oo00Oo00(byteArrayOf(), 43), map)
        }
    }

    private val landingStyle: ScenesLandingStyle

    init {
        // Picks at random among the styles whose condition holds. For example, with speed enabled,
        // clean disabled and the app already started, the list is [SPEED], so SPEED is chosen. If
        // no condition holds, NONE is used.
        landingStyle = listOfNotNull(
                    ScenesLandingStyle.SPEED.takeIf { ScenesManager.getInstance().isSpeedEnabled() },
                    ScenesLandingStyle.CLEAN.takeIf { ScenesManager.getInstance().isCleanEnabled() },
                    ScenesLandingStyle.NEWS.takeIf { !AppProxy.instance.isStarted() }
                ).randomOrNull() ?: ScenesLandingStyle.NONE
    }
}
