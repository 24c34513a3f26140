/*
 * Single entry point for log output. It forwards each entry to the held LogSink only while enabled
 * is true. Entries are dropped silently when it is disabled or no sink is held.
 */
package app.logging.core

import app.api.core.ValueHolder

class LogDispatcher : ValueHolder<LogSink>(), LogSink {
    var enabled: Boolean = true

    override fun log(level: Int, tag: String, message: String, error: Throwable?) {
        if (enabled) {
            val logger = value
            if (logger != null) {
                logger.log(level, tag, message, error)
            }
        }
    }

    companion object {
        val instance: LogDispatcher by lazy { LogDispatcher() }
    }
}
