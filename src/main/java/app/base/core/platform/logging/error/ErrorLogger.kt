/*
 * forTag builds a new Logger on each call; its error passes the throwable on to Log.e, so the
 * stack trace is logged with the message.
 */
package app.base.core.platform.logging.error

import android.util.Log

/** Tagged loggers over android.util.Log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(e: Throwable, message: String) {
            Log.e(tag, message, e)
        }
    }

    fun forTag(tag: String): Logger = Logger(tag)
}
