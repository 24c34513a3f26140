/*
 * Receives one log entry: level, tag, message and an optional throwable.
 */
package app.logging.core

interface LogSink {
    fun log(level: Int, tag: String, message: String, error: Throwable?)
}
