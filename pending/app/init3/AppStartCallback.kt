/*
 * Wires SDK setup into the app lifecycle through IAppCallback. In attachBaseContext it installs an
 * AppComponent on ServiceRegistry, obtains the SdkEntry instance and attaches the base context.
 * Later, onCreate initializes SdkEntry with the application and gives LogDispatcher an SdkLogger.
 * The other lifecycle hooks do nothing, the callback runs synchronously, and it reports the
 * largest possible Int priority.
 */
package app.init3

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import common.base.sdk.component.AppComponent
import sdk.core.SdkEntry
import common.base.sdk.logger.SdkLogger
import app.logging.core.LogDispatcher
import common.boot.context.base.attach.ContextAttacher
import app.device.registry.ServiceRegistry
import util.strings.StringDecoder

/**
 * 应用的启动逻辑
 */
internal class AppStartCallback : IAppCallback {
    private companion object {
        init {
            // Runs once when the class is loaded; the decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 167)
        }
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        SdkEntry.instance().apply {
            init(application)
        }

        LogDispatcher.instance().apply {
            logger = SdkLogger()
        }
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun attachBaseContext(application: Application, context: Context) {
        // Set first in this hook, so the component is in place before SdkEntry.instance() and
        // ContextAttacher.attach run.
        ServiceRegistry.instance().appComponent = AppComponent()
        SdkEntry.instance()
        ContextAttacher.attach(application, context)
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, lifecycly: Int) {
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
