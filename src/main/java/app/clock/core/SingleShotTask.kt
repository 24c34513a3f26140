package app.clock.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A task that is started and can be reset. Its owner resets it once: [started] is the owner's guard, set when it
 * resets the task (KHReceiver's stop), and cleared again by [start].
 */
abstract class SingleShotTask {
    @JvmField
    val started = AtomicBoolean()

    abstract fun start()

    abstract fun reset()
}
