package app.debug.cache

import app.device.registry.ServiceRegistry
import app.plugin.bridge.PluginHost
import java.util.concurrent.atomic.AtomicBoolean

/** The app proxy's state: started once its init task has been started. */
object AppProxy {
    val instance: AppProxy get() = this

    private val started = AtomicBoolean(false)

    fun startInitTask() {
        started.set(true)
    }

    fun isStarted(): Boolean = started.get()

    /** The distribution channel: the plugin host's. */
    val channel: String get() = PluginHost.instance.channel

    /** The app's secret for the news API: the app token the app info provider keeps. */
    fun appSecret(): String = ServiceRegistry.factory.provider.getToken()
}
