/*
 * logger builds a new ErrorLogger on each call; each method writes under its tag and returns the
 * int that Log returns.
 */
package app.base.data.local.util.log

import android.util.Log

/** Tagged loggers over android.util.Log. */
object Logging {
    class ErrorLogger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)
        fun debug(message: String) = Log.d(tag, message)
        fun warn(message: String) = Log.w(tag, message)
    }

    @JvmStatic
    fun logger(tag: String): ErrorLogger = ErrorLogger(tag)
}
