/*
 * Creates a new logger on each call; it writes info and error messages to Logcat under its fixed
 * tag.
 */
package app.common.logging.api.base.output

import android.util.Log

/** Tagged loggers over android.util.Log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)
}
