package app.common.support.diag.core.report

import android.util.Log

/** Log sessions by tag over android.util.Log, and the error report of a caught exception. */
object ErrorLogger {
    class Session(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }
    }

    @JvmStatic
    fun session(tag: String): Session = Session(tag)

    @JvmStatic
    fun logError(e: Throwable, message: String) {
        Log.e(ErrorLogger::class.java.simpleName, message, e)
    }
}
