/*
 * Adapts a Runnable to a Boolean event consumer, ignoring the value.
 */
package app.splash.ad

import app.open.core.event.EventConsumer

class RunnableConsumer(private val op: Runnable) : EventConsumer<Boolean> {
    override fun accept(value: Boolean) {
        op.run()
    }
}
