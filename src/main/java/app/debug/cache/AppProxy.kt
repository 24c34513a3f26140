package app.debug.cache

import TelreVex.observable.CallbackList
import app.device.registry.ServiceRegistry
import app.plugin.bridge.PluginHost
import app.storage2.AppContextHolder
import java.util.concurrent.atomic.AtomicBoolean

/** The app proxy's state: started once its init task has been started. */
object AppProxy {
    val instance: AppProxy get() = this

    private val started = AtomicBoolean(false)

    /** Whether the proxy is ready: false until its init task has been started. */
    val readyState = CallbackList(false)

    /** Whether the proxy's init has come through (its ready state is in). */
    val isInitialized: Boolean get() = readyState.value == true

    fun startInitTask() {
        started.set(true)
        readyState.update(true)
    }

    fun isStarted(): Boolean = started.get()

    /** The app's identity towards its servers (id, server environment); set by nothing in the build yet. */
    var appId = ""
    var environment = ""

    /** The app's version name, from its package. */
    val appVersion: String
        get() = AppContextHolder.application.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }

    /** The distribution channel: the plugin host's. */
    val channel: String get() = PluginHost.instance.channel

    /** The app's secret for the news API: the app token the app info provider keeps. */
    fun appSecret(): String = ServiceRegistry.factory.provider.getToken()
}
