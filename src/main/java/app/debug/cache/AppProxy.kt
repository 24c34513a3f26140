package app.debug.cache

import androidx.lifecycle.MutableLiveData
import app.plugin.bridge.PluginHost
import java.util.concurrent.atomic.AtomicBoolean

/** The app proxy's state: started once its init task has been started. */
object AppProxy {
    val instance: AppProxy get() = this

    private val started = AtomicBoolean(false)

    /** Whether the proxy is ready: false until its init task has been started. */
    val readyState = MutableLiveData(false)

    /** Whether the proxy's init has come through (its ready state is in). */
    val isInitialized: Boolean get() = readyState.value == true

    fun startInitTask() {
        started.set(true)
        readyState.postValue(true)
    }

    fun isStarted(): Boolean = started.get()

    /** The distribution channel: the plugin host's. */
    val channel: String get() = PluginHost.instance.channel
}
