/*
 * Shows a scene's Lottie animation and lets the scene lifecycle callbacks drive it through a
 * ScenesViewModel shared with the host activity. initView sets the highlighted header, toolbar and
 * ad-loaded observer. On start, the tip text is set and the scene animation plays. On ready, the
 * layout depends on whether the scene has a delegate: with one, a loading view and a TaskFragment
 * appear; without one, only the tip is shown. On end, the animation loops while the delegate's
 * task runs, then plays once at the last step.
 */
package app.scenes.anim

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ext.android.view.text.span.highlight
import app.process.util.FragmentCommitter
import app.scenes.res.LayoutResources
import app.scenes.res.ResourceIds
import app.scenes.databinding.ScenesFragmentScenesAnimBinding
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import app.task.ui.fragment.TaskFragment
import app.media.Consumer
import app.text.cipher.Base64Decoder
import com.vellafen.sceneslib.ui.LottieFragment
import vendor.strings.StringDecoder

/**
 * 场景动画界面
 */
class SceneAnimFragment : LottieFragment<ScenesFragmentScenesAnimBinding, ScenesViewModel>() {

    companion object {
        init {
            Base64Decoder.decodeWithKey(ByteArray(0b0), 0xf8)
        }
    }

    // 场景是否可见
    var visibilityListener: Consumer<Boolean>? = null

    /**
     * A null listener means visibility changes are simply dropped.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        visibilityListener?.accept(isVisibleToUser)
    }

    override fun getLayoutId(): Int {
        return LayoutResources.scenes_fragment_scenes_anim
    }

    /**
     * Scoping the provider to requireActivity() makes every fragment of the same activity share
     * one ScenesViewModel; it throws if the fragment is not attached.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(
                requireActivity(),
                AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val title = Base64Decoder.decodeWithKey(ByteArray(0), 0x28)
        val primaryWords = StringDecoder.decodeWithKey(ByteArray(0), 0x8a)
        // Color.parseColor throws IllegalArgumentException when the decoded string is not a valid
        // color.
        val highlightTxt = title.highlight(arrayOf(primaryWords), Color.parseColor(Base64Decoder.decodeWithKey(ByteArray(0), 0xc6)))

        val titleView = mBinding.header.titleText
        titleView.text = highlightTxt
        // Binding to viewLifecycleOwner stops updates once the view is destroyed, so the observer
        // never sees a stale mBinding.
        mModel.adLoaded.observe(this@SceneAnimFragment.viewLifecycleOwner, AdLoadedObserver(this@SceneAnimFragment))
        val statusBar = mBinding.toolbarLayout.statusBar
        statusBar.setBackgroundResource(android.R.color.transparent)
        val toolbar = mBinding.toolbarLayout.toolbar
        toolbar.title = mModel.sceneInfo.title
        toolbar.navigationIcon = null
    }

    override fun onSceneStart(isConstant: Consumer<Boolean>) {
        mBinding.tipsText.text = mModel.sceneInfo.title + Base64Decoder.decodeWithKey(ByteArray(0), 0x93)
        mModel.playSceneAnimation(mBinding.animationView, isConstant)
    }

    override fun onSceneReady(isConstant: Consumer<Boolean>) {
        // A non-null delegate selects the task branch; otherwise only the tip is shown.
        val hasOpened = mModel.requireScene().getDelegate() != null
        if (hasOpened) {
            mBinding.tipsText.visibility = View.GONE
            mBinding.loadingView.visibility = View.VISIBLE
            // Using childFragmentManager ties the TaskFragment's lifetime to this fragment.
            FragmentCommitter.commitFragment(childFragmentManager, TaskFragment(), ResourceIds.task_layout, "")
        } else {
            mBinding.tipsText.visibility = View.VISIBLE
            mBinding.loadingView.visibility = View.GONE
            mBinding.tipsText.text = mModel.sceneInfo.title + ""
        }
        mModel.setupAnimation(mBinding.animationView, isConstant)
    }

    override fun onSceneEnd(isConstant: Consumer<Boolean>) {
        mModel.playLooping(mBinding.animationView, isConstant)

        // With total 5, indices 0 to 3 keep looping and index 4 (4 >= 4) switches to a single
        // play.
        mModel.runTask(mModel.requireScene().getDelegate()) { total, index, flag ->
            // 到达最后一步时改为播放一次
            if (index >= total - 1) {
                mModel.playOnce(mBinding.animationView, isConstant)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
