package app.debug.cache

import TelreVex.observable.CallbackList
import ad.config.helper.ConfigFetchLambda
import ad.config.helper.ConfigSourceLambda
import ads.api.AdProvider
import android.util.Log
import app.ad.loader.AdManagerProvider
import app.device.registry.ServiceRegistry
import app.plugin.bridge.PluginHost
import app.storage2.AppContextHolder
import com.tz.gg.appproxy.AppCfgState
import com.tz.gg.appproxy.AppEnv
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The app proxy's state: started once its init task has been started. */
object AppProxy {
    val instance: AppProxy get() = this

    private val started = AtomicBoolean(false)

    /** Whether the proxy is ready: false until its init task has been started. */
    val readyState = CallbackList(false)

    fun startInitTask() {
        started.set(true)
        readyState.update(true)
    }

    fun isStarted(): Boolean = started.get()

    /** The proxy is initialized once its init task has been started. */
    val initialized: Boolean get() = isStarted()

    val isInitialized: Boolean get() = initialized

    /** The app's version name, from its package. */
    val appVersion: String
        get() = AppContextHolder.application.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }

    /** The distribution channel: the plugin host's. */
    val channel: String get() = PluginHost.instance.channel

    /** Activities started and not yet stopped (counted by the start's `app.delegate.ActivityTracker`). */
    val startedCount = AtomicInteger()

    /** The SDK's identity values, as the app's ad provider gives them. */
    class Config(private val provider: AdProvider) {
        val appId: String get() = provider.getAppId()

        fun getOaid(): String = provider.getOaid()

        fun getUserId(): String = provider.getUserId()

        /** Loads the SDK's ad config again (the slot list); its outcome is [getAppState]. */
        fun flush() {
            GlobalScope.launch { ConfigSourceLambda() }
        }

        /** Starts the SDK again, which fetches its ad ids (from its config record, for [getSdkMmc]). */
        fun refresh() {
            provider.start()
            GlobalScope.launch { ConfigFetchLambda() }
        }
    }

    val config: Config get() = Config(ServiceRegistry.factory.provider)

    val appId: String get() = config.appId
    val deviceId: String get() = ServiceRegistry.factory.provider.getImei()
    val sdkVersion: String get() = ServiceRegistry.factory.provider.getSdkVersion()
    val sdkKey: String get() = appSecret()
    val environment: String get() = AppEnv.envSummary()

    /** The outcome of the SDK's last ad config load. */
    fun getAppState(): AppCfgState = AppCfgState(AdManagerProvider.FlowStoreHolder.get().slotListResult.get()?.code)

    /** The SDK's ad ids from its last fetch, null until one came in. */
    fun getSdkMmc(): ad.slot.AdId? = AdManagerProvider.FlowStoreHolder.get().configResult.get()?.data

    /** The proxy's log. */
    class Logger(private val tag: String) {
        fun log(message: String) = Log.i(tag, message)
        fun debug(message: String) = Log.d(tag, message)
        fun logError(message: String) = Log.e(tag, message)
    }

    private val proxyLogger = Logger("AppProxy")

    fun logger(): Logger = proxyLogger

    fun getLogger(): Logger = proxyLogger

    /** The app's secret for the news API: the app token the app info provider keeps. */
    fun appSecret(): String = ServiceRegistry.factory.provider.getToken()
}
