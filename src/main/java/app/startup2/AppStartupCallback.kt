/*
 * Registers an app-level callback that, outside restricted environments, installs RemoteFlagFilter
 * as the ad manager's filter when the application is created, while its other lifecycle hooks do
 * nothing. The filter decides per ad slot from AppProxy state and a session value, and logs each
 * decision with the slot name.
 */
package app.startup2

import android.app.Application
import android.content.Context
import app.base.util.core.common.env.EnvironmentUtils
import app.base.util.core.common.log.ErrorLogger
import app.common.ad.function.FilterFunction
import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.debug.cache.AppProxy
import app.auth.session.SessionManager
import app.text.cipher.resource.strings.ResourceStrings
import com.dn.vi.app.base.app.callback.IAppCallback
import o0O0ooO0.oOoOo0oo.oO0O0o00

class AppStartupCallback : IAppCallback {
    override fun onCreate(application: Application) {
        // In a restricted environment no filter is installed at all.
        if (EnvironmentUtils.isRestricted(EnvironmentUtils.current())) {
            return
        }
        AdManagerProvider.getInstance().setFilter(RemoteFlagFilter)
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun getPriority(): Int {
        return 10
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    // Passes only while the app proxy is started and the session value is missing or zero
    object RemoteFlagFilter : FilterFunction<Any?, Any?> {
        override fun apply(adSlot: Any?): Any {
            // An argument that is not an AdSlot throws ClassCastException here instead of being
            // rejected.
            val d = adSlot as AdSlot
            val proxy = AppProxy.instance
            var startApp = false
            if (AppProxy.isInitialized && proxy.isStarted()) {
                // Missing session data, a missing key or a non-numeric value all count as 0 and
                // let the slot pass; for example "3" gives 3 and blocks it, while "abc" gives null
                // and then 0.
                val inhibit = SessionManager.getSessionData()?.get(
                    oO0O0o00.oo00Oo00(byteArrayOf(), 61)
                )?.toIntOrNull() ?: 0
                startApp = inhibit == 0
            }
            // Runs on every call, whether the slot passes or not.
            ErrorLogger.log(
                oO0O0o00.oo00Oo00(byteArrayOf(), 58)
                        + startApp +
                oO0O0o00.oo00Oo00(byteArrayOf(), 42) + d.name + ResourceStrings.decodeWithKey(
                    byteArrayOf(),
                    140
                ) + proxy.isStarted()
            )
            return startApp
        }
    }
}
