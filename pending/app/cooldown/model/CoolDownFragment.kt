package app.cooldown.model

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.lib.common.util.text.span.NotificationSender
import app.media.Consumer
import app.media.CoolDownCallback
import app.process.util.FragmentCommitter
import app.module.scenes.LayoutResources
import app.module.scenes.ResourceIds
import app.module.scenes.databinding.ScenesFragmentCoolDownBinding
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import app.task.ui.fragment.TaskFragment
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.ui.LottieFragment

class CoolDownFragment : LottieFragment() {

    
    val coolDownViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(CoolDownViewModel::class.java)
    }
    
    override val layoutId: Int
        get() = LayoutResources.scenes_fragment_cool_down

    override val viewModel: BaseViewModel
        get() = ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)

    companion object {
        init {
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 58)
        }
    }
    
    @JvmField
    var loadingCallback: Consumer<Boolean>? = null
    
    override fun onLoadingChanged(isLoading: Boolean) {
        loadingCallback?.accept(isLoading)
    }
    
    override fun initData() {
        super.initData()
    }
    
    override fun initObserver() {
        super.initObserver()
        coolDownViewModel.progress.observe(viewLifecycleOwner, Observer {
            (mBinding as ScenesFragmentCoolDownBinding).tvProgress.text = "$it"
        })
    }

    override fun initView() {
        val spannable = NotificationSender.createSpannable(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 87), arrayOf<String>(), Color.parseColor(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 18)))
        (mBinding as ScenesFragmentCoolDownBinding).ads.tvDownloadButton.text = spannable
        (mModel as ScenesViewModel).adLoaded.observe(this, VisibilityObserver(this))
        
        (mBinding as ScenesFragmentCoolDownBinding).bannerToolbar.nativeAdContainer.setBackgroundResource(android.R.color.transparent)
        (mBinding as ScenesFragmentCoolDownBinding).bannerToolbar.bannertoolbar.apply {
            title = (mModel as ScenesViewModel).sceneInfo.name
            navigationIcon = null
        }
    }

    override fun hideCoolDown(callback: Consumer<Boolean>) {
        (mBinding as ScenesFragmentCoolDownBinding).tvProgress.visibility = View.GONE  // Hide progress text
        

        (mModel as ScenesViewModel).playSceneAnimation((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
    }

    override fun showCoolDown(callback: Consumer<Boolean>) {
        (mBinding as ScenesFragmentCoolDownBinding).tvProgress.visibility = View.VISIBLE  // Show progress text
        coolDownViewModel.getTaskData()
        FragmentCommitter.commitFragment(childFragmentManager, TaskFragment(), ResourceIds.task_layout, "")


        
        (mModel as ScenesViewModel).setupAnimation((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
    }

    override fun observeCoolDown(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playLooping((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
        (mModel as ScenesViewModel).runTask(coolDownViewModel.getTaskData(), object : CoolDownCallback<Int, Int, Boolean> {
            override fun invoke(total: Int, currentValue: Int, isLastItem: Boolean) {
                if (currentValue >= total - 1) {
                    (mModel as ScenesViewModel).playOnce((mBinding as ScenesFragmentCoolDownBinding).lottieAnimationView, callback)
                }
            }
        })
    }
}
