package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.tz.gg.zz.lock.v.popup.EasyPopup

import support.core.delegates.lazyInit
import support.core.extensions.observe

import support.lifecycle.LifecycleHost
import support.lifecycle.ViewModelFactory
import support.binding.BindingInflater
import support.text.TextDecoder

import base.scene.SceneViewModel
import app.core.base.lottie.anim.LottieAnim
import app.core.base.lottie.anim.LottieLoadObservable
import app.battery.BatteryMonitor
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainerFactory
import effects.anim.ViewAnimation
import callbacks.lifecycle.LifecycleCallback
import router.activity.ActivityRouter
import app.debug.cache.EventDispatcher
import app.clock.widget.ClockWidget
import app.feed.list.ui.FeedLayoutIds
import app.feed.databinding.FeedScreenBinding

class CardScreenFragment : SceneViewModel() {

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

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return BindingInflater.inflateBinding(
            inflater,
            FeedLayoutIds.ec__layout_empty_screen,
            container,
            false
        ) as FeedScreenBinding
    }

    override fun initLayout() {
        val bs = byteArrayOf()
        for (i in 19 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 224).toByte()
        val lottieAnim = LottieAnim(String(bs, Charsets.UTF_8), "")
        LottieLoadObservable(lottieAnim)
            .bindTo(bindUntilDestroy())
            .observe { config ->
                binding<FeedScreenBinding>().lottieView.composition = config
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dispatcher = EventDispatcher.instance
        val eventBytes = byteArrayOf()
        for (i in 15 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 0).toByte()
        dispatcher.onMessage(String(eventBytes, Charsets.UTF_8))

        val settingHost = binding<FeedScreenBinding>().settingsButton
        settingHost.post {
            val coolView = settingHost ?: return@post
            if (context != null) {
                val pw = EasyPopup()
                pw.useBlurBg = false
                val popupContext = requireContext()
                val layoutId = FeedLayoutIds.cs__popupwindow_settings
                pw.context = popupContext
                pw.contentView = null
                pw.layoutId = layoutId
                pw.focusAndOutsideEnable = true
                pw.popupWindowInitListener = CardScreenPopupInitializer(this@CardScreenFragment)
                pw.dismissListener = PopupDismissListener(coolView)
                pw.createPopup()
                coolView.setOnClickListener(OnNotDoubleClick(pw, coolView))
            }
        }


        binding<FeedScreenBinding>().setViewModel(viewModelLazy.value)
        BatteryMonitor.stateFlow.observe(viewLifecycleOwner, LayoutReadyListener(this))


        ViewAnimation().also { h ->
            h.duration = 2800L
            ActivityRouter.observeLifecycle(
                viewLifecycleOwner.lifecycle,
                object : LifecycleCallback {
                    override fun onCreate(owner: LifecycleHost) {
                    }

                    override fun onResume(owner: LifecycleHost) {
                        h.start(binding<FeedScreenBinding>().hintText)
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
        val keyBytes = byteArrayOf()
        for (i in 11 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (247 xor keyBytes[0].toInt()).toByte()
        val adPlaceKey = String(keyBytes, Charsets.UTF_8) // 广告位 Key
        val adLayoutContainer = binding<FeedScreenBinding>().adContainer // 广告容器视图
        adLoader.load(
                adPlaceKey,
                ViewGroupContainerFactory.create(adLayoutContainer),
                this@CardScreenFragment,
                AdLoadOptions(),
                listener = AdBaseCallback(this@CardScreenFragment)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<FeedScreenBinding>().hintText.text = TextDecoder.decode(byteArrayOf(), 52)

    }
}
