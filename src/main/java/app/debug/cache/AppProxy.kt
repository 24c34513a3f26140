package app.debug.cache

import java.util.concurrent.atomic.AtomicBoolean

/** The app proxy's state: started once its init task has been started. */
object AppProxy {
    val instance: AppProxy get() = this

    private val started = AtomicBoolean(false)

    fun startInitTask() {
        started.set(true)
    }

    fun isStarted(): Boolean = started.get()
}
