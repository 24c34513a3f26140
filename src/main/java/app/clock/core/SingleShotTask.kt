package app.clock.core

import java.util.concurrent.atomic.AtomicBoolean

/** A task that is started once and can be reset. */
abstract class SingleShotTask {
    @JvmField
    val started = AtomicBoolean()

    abstract fun start()

    abstract fun reset()
}
