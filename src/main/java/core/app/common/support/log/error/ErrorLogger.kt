/*
 * Makes loggers that write info and warning lines to the system log, under either the fixed
 * ErrorLogger tag or a tag the caller gives.
 */
package core.app.common.support.log.error

import android.util.Log

/** Tagged loggers over android.util.Log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }
    }

    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun create(): Logger = Logger(TAG)

    @JvmStatic
    fun withTag(tag: String): Logger = Logger(tag)
}
