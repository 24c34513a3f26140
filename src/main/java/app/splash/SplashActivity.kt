/*
 * Splash screen registered under a router path that shows a full-screen progress layout. It
 * mirrors the view model's progress into a progress bar and starts a timeout read from
 * SyncController. The overridden methods are hooks of SimpleStartupActivity. openNextPage passes
 * the launching intent's data URI on to MainActivity. showStartupDialog shows a WidgetFragment and
 * answers the callback once its result arrives.
 */
package app.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.openlib.ui.SimpleStartupActivity
import app.network.ui.SyncController
import app.media.Consumer
import common.feature.splash.SplashConfig
import app.ui.binding.tabs.ProgressBindingBase
import app.widget.scene.WidgetFragment
import app.ui.splash.SplashViewModel
import common.platform.device.activity.window.recents.applyRecentsPolicy
import app.debug.cache.EmulatorCheck
import app.debug.cache.AppProxy
import app.main.MainActivity
import net.sandroidtmr.tuvctsalgebra.ktt.R
import reactive.core.extensions.observe.launch
import support.binding.BindingInflater
import support.lifecycle.Observer
import support.lifecycle.ViewModelFactory
import support.text.StringDecoder

@Route(path = "/app/activity/splash")
class SplashActivity : SimpleStartupActivity() {

    /**
     * Built lazily on first access, so the first read in initView creates it with this activity as
     * owner.
     */
    val viewModel: SplashViewModel by lazy { ViewModelFactory(this).get(SplashViewModel::class.java) }
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressBindingBase

    override fun initView() {
        binding = BindingInflater.setContentView(this, R.layout.i31)
        window.run {
            decorView.run {
                systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
            // Cutout modes exist only from API 28, so older devices skip this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) attributes.run {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Assigning the params back to window.attributes pushes the changed cutout mode to
                // the window; only mutating the returned object would not apply it.
                attributes = attributes
            }
        }
        viewModel.run {
            progress.observe(this@SplashActivity, Observer {
                // Each value is cast to Float and truncated, so 42.9 shows as 42; a non-Float
                // value throws ClassCastException.
                binding.run { progressBar.progress = (it as Float).toInt() }
            })
            (SyncController.lazyController.value.getTimeout()).let {
                // The timeout comes from SyncController's lazily created controller and is handed
                // to the view model.
                launchTimeout(it)
            }
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        applyRecentsPolicy(this)
    }

    public override fun openNextPage(): Int {
        intent.run {
            // Captured first because inside the inner run, data refers to the new intent instead.
            val uri = data
            Intent(this@SplashActivity, MainActivity::class.java).run {
                data = uri
                startActivity(this)
            }
        }
        return 0
    }

    override fun showStartupDialog(callback: Consumer<Boolean>) {
        WidgetFragment().let {
            // The callback receives true once the fragment's result is delivered, whatever that
            // result is.
            it.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 199)).launch { callback.accept(true) }
        }
    }

    override fun requiredPermissions(): Array<String> {
        // On an emulator, or when AppProxy reports it is started, no permissions are requested.
        return if (EmulatorCheck.isEmulator() || AppProxy.isStarted()) arrayOf() else {
            val mode = SplashConfig.mode
            if (Build.VERSION.SDK_INT >= 29) arrayOf<String>() else arrayOf<String>()
        }
    }

    companion object {
        /**
         * Runs once, when the companion class is first loaded.
         */
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }
}
