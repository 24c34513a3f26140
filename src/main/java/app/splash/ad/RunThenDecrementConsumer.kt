/*
 * Ignores the Boolean and runs preAction, then decrements pending, then runs postAction, so
 * postAction sees the count already lowered by this call.
 */
package app.splash.ad

import app.open.core.event.EventConsumer
import java.util.concurrent.atomic.AtomicInteger

class RunThenDecrementConsumer(private val preAction: Runnable, private val pending: AtomicInteger, private val postAction: Runnable) : EventConsumer<Boolean> {
    override fun accept(value: Boolean) {
        preAction.run()
        pending.decrementAndGet()
        postAction.run()
    }
}
