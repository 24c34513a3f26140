package app.core.log

import android.util.Log

/** Tagged loggers over android.util.Log; exceptions are logged with their stack trace. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    class Logger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun logException(e: Throwable, message: String) {
        Log.e(TAG, message, e)
    }
}
