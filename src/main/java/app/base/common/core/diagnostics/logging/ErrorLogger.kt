package app.base.common.core.diagnostics.logging

import android.util.Log

/** Tagged loggers writing to the system log. */
object ErrorLogger {
    private const val TAG = "app"

    class Logger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)
        fun debug(message: String) = Log.d(tag, message)
        fun error(message: String) = Log.e(tag, message)
    }

    @JvmStatic
    fun getLogger(tag: String) = Logger(tag)

    @JvmStatic
    fun loge(message: String) = Log.e(TAG, message)
}
