/*
 * Builds a charging screen: it inflates its layout binding, plays a Lottie animation and fills a
 * message text view. After the view exists, onActivityCreated wires the rest in order. It builds a
 * settings popup for the icon, binds an activity-scoped view model and refreshes its time, logs a
 * session event and observes battery state. It also pulses the message text while the view is
 * started and adds a hosted child fragment on first creation.
 */
package app.feature.battery.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.app.feature.battery.lib.R
import com.app.feature.battery.lib.databinding.BatteryChargeBinding
import app.lock.battery.events.SessionFactory
import app.clock.widget.ClockWidget
import app.core.base.lottie.anim.LottieAnim
import app.core.base.lottie.anim.LottieLoadObservable
import com.common.core.ui.base.scene.SceneViewModel
import com.effects.anim.PulseAnimator
import com.kit.core.util.ext.lifecycle.LifecycleHelper
import com.lifecycle.callback.FullLifecycleObserver
import app.ui.host.fragment.FragmentHost
import app.battery.BatteryMonitor
import app.text.cipher.Base64Decoder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import support.text.StringDecoder

class BatteryChargeFragment : SceneViewModel<BatteryChargeBinding>() {
    // 懒加载 ViewModel，作用域为宿主 Activity
    private val viewModel: ClockWidget by lazy {
        // Scoping to the activity means other fragments in the same activity get the same
        // instance; requireActivity throws if this is first read before attach.
        ViewModelProvider(requireActivity())
            .get(ClockWidget::class.java)
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false leaves attaching the returned root to the fragment framework.
        return BatteryChargeBinding.inflate(
            inflater,
            container,
            false
        )
    }


    override fun initLayout() {
        // 动画资源名在运行时解码
        // 1. 初始化 LottieAnim 模型
        val anim = LottieAnim(StringDecoder.decode(byteArrayOf(), 224), "")
        // Only onNext is handled, so a successful composition replaces whatever animationView
        // showed.
        LottieLoadObservable(anim)
            // 2. 绑定生命周期
            .load(bindUntilDestroy())
            // 3. 处理加载成功的结果
            .subscribeBy(onNext = { composition ->
                binding.animationView.setComposition(composition)
            })
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val iconView = binding.iconView
        // Posting waits until the icon is attached; the context check skips the setup if the
        // fragment detached before the runnable ran, since requireContext would throw.
        iconView.post {
            if (context != null) {
                val mEasyPopup = EasyPopup()
                mEasyPopup.setFocusAndOutsideEnable(false)
                mEasyPopup.setContentView(requireContext(), R.layout.lsc__popupwindow_settings)
                mEasyPopup.setBackgroundDimEnable(true)
                mEasyPopup.setOnViewListener(NewsPopupListener(this))
                mEasyPopup.setOnDismissListener(ViewEnableOnDismissListener(iconView))
                mEasyPopup.apply()

                // The click listener is set only after the popup is fully configured, so before
                // this runs a tap on the icon does nothing here.
                iconView.setOnClickListener(PopupButtonClickListener(mEasyPopup, iconView))
            }
        }
        // Reading viewModel here is what triggers its lazy creation.
        binding.viewModel = viewModel

        // 启动时立即更新一次时间
        scope.launch {
            viewModel.updateTime()
        }

        SessionFactory.createSecondarySession().log(StringDecoder.decode(byteArrayOf(), 159))

        // Registered against viewLifecycleOwner so the observation follows the view's lifetime.
        BatteryMonitor.stateFlow.observe(viewLifecycleOwner, BatteryObserver(this))

        val pulseAnimator = PulseAnimator()
        // Each pulse cycle lasts 2800 ms.
        pulseAnimator.duration = 2800L

        // 设置生命周期监听
        LifecycleHelper.addObserver(viewLifecycleOwner.lifecycle, object : FullLifecycleObserver {

            override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
            }

            override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                // This runs on every start, not only the first, while onStop leaves the pulse
                // running.
                pulseAnimator.start(binding.messageText)
            }

            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
            }

            override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {
            }

            override fun onStop(owner: androidx.lifecycle.LifecycleOwner) {
            }

            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                // animator is nullable, so the safe call skips cancelling when none was created.
                pulseAnimator.animator?.cancel() // 确保取消动画
            }
        })
        val fragment = FragmentHost.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 221))
        // On restore the child fragment manager brings back the earlier child, so adding again
        // would put a duplicate in the container.
        if (fragment != null && savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment, Base64Decoder.decode(byteArrayOf(), 248))
                .commit()
        }
    }

    companion object {
        /**
         * JvmField exposes tag to Java as a plain static field, filled once by the init block when
         * the class loads.
         */
        @JvmField
        val tag: String

        init {
            tag = StringDecoder.decode(byteArrayOf(), 157)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before onActivityCreated, so the text is in place when the pulse first starts.
        binding.messageText.text = StringDecoder.decode(byteArrayOf(), 88)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 注意：所有 UI 资源（如 animationView, pulseAnimator 的取消）
        // 都在 lifecycle observer 或 bindUntilDestroy 中处理，这里无需收尾。
    }
}
