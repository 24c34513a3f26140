/*
 * Shows a cool-down scene whose Lottie animation is driven by three scene hooks, using two
 * activity-scoped view models. onSceneStart hides the progress text and plays the scene animation.
 * onSceneReady shows the progress text, embeds a TaskFragment and sets up the animation.
 * onSceneEnd loops the animation while the task runs and plays it once at the final step. Progress
 * values are shown as text, and loading changes go to an optional callback.
 */
package app.cooldown.model

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ext.android.view.text.span.highlight
import app.media.Consumer
import app.media.CoolDownCallback
import app.process.util.FragmentCommitter
import app.scenes.res.LayoutResources
import app.scenes.res.ResourceIds
import app.module.scenes.databinding.ScenesFragmentCoolDownBinding
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import app.task.ui.fragment.TaskFragment
import com.vellafen.sceneslib.ui.LottieFragment

class CoolDownFragment : LottieFragment<ScenesFragmentCoolDownBinding, ScenesViewModel>() {

    
    /**
     * Resolved lazily against the host activity, so first access needs an attached fragment; the
     * instance outlives this fragment's view.
     */
    val coolDownViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(CoolDownViewModel::class.java)
    }
    
    override fun getLayoutId(): Int = LayoutResources.scenes_fragment_cool_down

    /**
     * Each call goes through the provider but returns the same activity-scoped instance.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)

    companion object {
        init {
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 58)
        }

        // The callback is set only on the field, not in arguments.
        fun newInstance(loadingCallback: Consumer<Boolean>) =
            CoolDownFragment().also { it.loadingCallback = loadingCallback }
    }
    
    /**
     * Exposed as a plain field with no getter or setter.
     */
    @JvmField
    var loadingCallback: Consumer<Boolean>? = null
    
    override fun onVisibilityChanged(isLoading: Boolean) {
        // Does nothing while no callback has been set.
        loadingCallback?.accept(isLoading)
    }
    
    override fun initData() {
        super.initData()
    }
    
    override fun initObserver() {
        super.initObserver()
        // Tied to the view lifecycle, so updates stop once the view is destroyed; a value of 42
        // shows as "42".
        coolDownViewModel.progress.observe(viewLifecycleOwner, Observer {
            (mBinding as ScenesFragmentCoolDownBinding).tvProgress.text = "$it"
        })
    }

    override fun initView() {
        val spannable = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 87).highlight(arrayOf<String>(), Color.parseColor(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 18)))
        (mBinding as ScenesFragmentCoolDownBinding).ads.tvDownloadButton.text = spannable
        (mModel as ScenesViewModel).adLoaded.observe(this, VisibilityObserver(this))
        
        (mBinding as ScenesFragmentCoolDownBinding).bannerToolbar.nativeAdContainer.setBackgroundResource(android.R.color.transparent)
        (mBinding as ScenesFragmentCoolDownBinding).bannerToolbar.bannertoolbar.apply {
            title = (mModel as ScenesViewModel).sceneInfo.name
            // Clearing the icon leaves the toolbar with no navigation button.
            navigationIcon = null
        }
    }

    override fun onSceneStart(callback: Consumer<Boolean>) {
        (mBinding as ScenesFragmentCoolDownBinding).tvProgress.visibility = View.GONE  // Hide progress text
        

        (mModel as ScenesViewModel).playSceneAnimation((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
    }

    override fun onSceneReady(callback: Consumer<Boolean>) {
        (mBinding as ScenesFragmentCoolDownBinding).tvProgress.visibility = View.VISIBLE  // Show progress text
        coolDownViewModel.getTaskData()
        // Uses the child manager so the task fragment lives inside this fragment, with an empty
        // tag.
        FragmentCommitter.commitFragment(childFragmentManager, TaskFragment(), ResourceIds.task_layout, "")


        
        (mModel as ScenesViewModel).setupAnimation((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
    }

    override fun onSceneEnd(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playLooping((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
        (mModel as ScenesViewModel).runTask(coolDownViewModel.getTaskData(), object : CoolDownCallback<Int, Int, Boolean> {
            override fun onResult(total: Int, currentValue: Int, isLastItem: Boolean) {
                // With total 5, only a currentValue of 4 or more plays the final animation; a
                // total of 0 makes any non-negative value pass.
                if (currentValue >= total - 1) {
                    (mModel as ScenesViewModel).playOnce((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
                }
            }
        })
    }
}
