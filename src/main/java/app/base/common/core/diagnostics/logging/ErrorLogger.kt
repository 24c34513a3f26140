package app.base.common.core.diagnostics.logging

import android.util.Log

/** The network module's log over android.util.Log: tagged loggers, and error lines under its own tag. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun verbose(message: String) {
            Log.v(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }

    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun loge(message: String) {
        Log.e(TAG, message)
    }
}
