/*
 * Shows a full-screen card with a Lottie animation, a pulsing hint text, a settings popup, a clock
 * view model bound to the layout, battery-state updates and an ad slot. The framework calls
 * inflateBinding to build the FeedScreenBinding. initLayout then streams a composition into
 * lottieView. onViewCreated fills the hint text before onActivityCreated does the remaining
 * wiring. Each listener, observer and subscription here is tied to the fragment's view lifecycle
 * or its destroy event.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.tz.gg.zz.lock.v.popup.EasyPopup

import app.util.delegate.lazyInit
import io.reactivex.rxjava3.kotlin.subscribeBy

import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.ViewModelProvider as ViewModelFactory
import support.binding.BindingInflater
import support.text.TextDecoder

import com.common.core.ui.base.scene.SceneViewModel
import app.core.base.lottie.anim.LottieAnim
import app.core.base.lottie.anim.LottieLoadObservable
import app.battery.BatteryMonitor
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainerFactory
import com.effects.anim.PulseAnimator as ViewAnimation
import com.lifecycle.callback.FullLifecycleObserver as LifecycleCallback
import com.kit.core.util.ext.lifecycle.LifecycleHelper as ActivityRouter
import app.debug.cache.EventDispatcher
import app.clock.widget.ClockWidget
import app.feed.list.ui.FeedLayoutIds
import app.feed.databinding.FeedScreenBinding
import app.feature.battery.charge.PopupButtonClickListener as OnNotDoubleClick
import ads.render.SingleMediaNativeViewHolder as AdLoadOptions

class CardScreenFragment : SceneViewModel<FeedScreenBinding>() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 141)
        }
    }

    private val viewModelLazy = lazyInit {
        ViewModelFactory(requireActivity()).get(
            ClockWidget::class.java
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The cast throws ClassCastException if the layout's generated binding is not
        // FeedScreenBinding; attachToParent is false because the fragment host attaches the
        // returned root itself.
        return BindingInflater.inflateBinding(
            inflater,
            FeedLayoutIds.ec__layout_empty_screen,
            container,
            false
        ) as FeedScreenBinding
    }

    override fun initLayout() {
        val lottieAnim = LottieAnim(TextDecoder.decode(byteArrayOf(), 224), "")
        // bindUntilDestroy ends the subscription at destroy, so late emissions never touch a
        // released binding; each onNext replaces the current composition.
        LottieLoadObservable(lottieAnim)
            .load(bindUntilDestroy())
            .subscribeBy(onNext = { config ->
                binding.lottieView.setComposition(config)
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dispatcher = EventDispatcher.instance
        dispatcher.onMessage(TextDecoder.decode(byteArrayOf(), 0))

        val settingHost = binding.settingsButton
        // Posting defers the popup build until the button is attached and laid out; the context
        // check skips it if the fragment was detached before the runnable ran.
        settingHost.post {
            val coolView = settingHost ?: return@post
            if (context != null) {
                val pw = EasyPopup()
                pw.setBackgroundDimEnable(false)
                val popupContext = requireContext()
                val layoutId = FeedLayoutIds.cs__popupwindow_settings
                pw.setContentView(popupContext, layoutId)
                pw.setFocusAndOutsideEnable(true)
                // Both listeners are registered before createPopup is called.
                pw.setOnViewListener(CardScreenPopupInitializer(this@CardScreenFragment))
                pw.setOnDismissListener(ReenableOnDismiss(coolView))
                pw.createPopup()
                // The click listener is installed only here, so taps on the button before this
                // posted runnable runs do nothing.
                coolView.setOnClickListener(OnNotDoubleClick(pw, coolView))
            }
        }


        binding.setViewModel(viewModelLazy.value)
        // Observing with viewLifecycleOwner stops battery updates once the view is destroyed, even
        // if the fragment instance survives.
        BatteryMonitor.stateFlow.observe(viewLifecycleOwner, LayoutReadyListener(this))


        // The 2800 ms pulse restarts on every resume of the view lifecycle and is cancelled on
        // destroy; animator can be null there if it was never started.
        ViewAnimation().also { h ->
            h.duration = 2800L
            ActivityRouter.addObserver(
                viewLifecycleOwner.lifecycle,
                object : LifecycleCallback {
                    override fun onCreate(owner: LifecycleHost) {
                    }

                    override fun onResume(owner: LifecycleHost) {
                        h.start(binding.hintText)
                    }

                    override fun onStart(owner: LifecycleHost) {
                    }

                    override fun onPause(owner: LifecycleHost) {
                    }

                    override fun onStop(owner: LifecycleHost) {
                    }

                    override fun onDestroy(owner: LifecycleHost) {
                        h.animator?.cancel()
                    }
                }
            )
        }



        val adLoader = AdLoader.getInstance()
        val adPlaceKey = TextDecoder.decode(byteArrayOf(), 247) // 广告位 Key
        val adLayoutContainer = binding.adContainer // 广告容器视图
        // The ad renders into adContainer through the wrapped container; the fragment is passed
        // both as owner and to AdBaseCallback.
        adLoader.loadWithDefaults(
                adPlaceKey,
                ViewGroupContainerFactory.create(adLayoutContainer),
                this@CardScreenFragment,
                AdLoadOptions(),
                callback = AdBaseCallback(this@CardScreenFragment)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the text is set before the pulse
        // animation first starts.
        binding.hintText.text = TextDecoder.decode(byteArrayOf(), 52)

    }
}
