/*
 * Shows a scene full screen. initView draws the window edge to edge. initData reads a
 * RoutingPacket from the launching intent, gives it to the ScenesViewModel, then queues two steps
 * on one StepRunner and starts the runner in lifecycleScope. The first step shows the scene's
 * fragment in the binding's container and checks ad status, and the second downloads the scene. An
 * error or a timeout on the runner logs an event and sets finishEvent to true.
 */
package scenes.fdb.hm

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.step.flow.core.lifecycle.ext.addStep
import com.common.kit.app.base.helper.StepRunner
import app.ui.base2.BaseActivity
import app.scenes.res.LayoutResources
import app.feature.scenes.databinding.EnvelopeTestBinding
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel
import app.scenes.envelopetest.callbacks.LoggingResumeConsumer
import app.scenes.envelopetest.callbacks.ResumeConsumer
import app.device.info.LogHelper
import app.pair.RoutingPacket
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.launch
import strings.decode.StringDecoder

class EnvelopeTestActivity : BaseActivity<EnvelopeTestBinding, ScenesViewModel>() {

    companion object {
        init {
            // Decoder calls made on class load; their results are not used
            StringDecoder.decode(byteArrayOf(), 61)
            Base64Decoder.decodeWithKey(byteArrayOf(), 13)
        }
    }

    override fun initView() {
        window.statusBarColor = Color.TRANSPARENT
        val actionBar = window.decorView
        // These flags, with the transparent status bar color, let the content draw under the
        // status bar.
        actionBar.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // layoutInDisplayCutoutMode only exists from API 28, so older devices skip it. The
        // attributes object is assigned back so the window applies the change.
        if (Build.VERSION.SDK_INT >= 28) {
            val panelManager = window.attributes
            panelManager.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = panelManager
        }
    }

    override fun initData(bundle: Bundle?) {
        val sceneReference =
            intent.getParcelableExtra<RoutingPacket>(StringDecoder.decode(byteArrayOf(), 104))
        val scenesViewModel = viewModel
        // The scene is loaded before any step is queued, and the first step later reads it with
        // requireScene.
        scenesViewModel.loadScene(sceneReference)
        val lifecycleCoroutines = lifecycleScope
        val compositeTask = StepRunner(null)
        val loadFailureHandler = Runnable {
            LogHelper.logEvent(StringDecoder.decode(byteArrayOf(),
                240),
                StringDecoder.decode(byteArrayOf(),
                    187))
            viewModel.finishEvent.setValue(true)
        }
        compositeTask.onError = loadFailureHandler
        compositeTask.onTimeout = loadFailureHandler
        addStep(this,
            compositeTask) {
            LogHelper.logEvent(Base64Decoder.decodeWithKey(byteArrayOf(),
                115),
                StringDecoder.decode(byteArrayOf(),
                    49))
            val buildinfo = viewModel.requireScene()
            val component = binding
            buildinfo.showFragment(this,
                component.container,
                ResumeConsumer(it))
            viewModel.checkAdStatus()
        }
        addStep(this,
            compositeTask) {
            LogHelper.logEvent(Base64Decoder.decodeWithKey(byteArrayOf(),
                221),
                Base64Decoder.decodeWithKey(byteArrayOf(),
                    201))
            viewModel.downloadScene(this,
                LoggingResumeConsumer(it))
        }
        // Both steps are added before start is called, and the coroutine is tied to this
        // activity's lifecycle.
        lifecycleCoroutines.launch { compositeTask.start() }
    }

    override fun createViewModel(): ScenesViewModel {
        // ViewModelProvider keys the instance by class in this activity's store, so a recreated
        // activity gets the same view model back.
        val scenesViewModel =
            ViewModelProvider(viewModelStore, AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
        return scenesViewModel
    }

    override fun getLayoutId(): Int = LayoutResources.scenes_activity_envelope_test
}
