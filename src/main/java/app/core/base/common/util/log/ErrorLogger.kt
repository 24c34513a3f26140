package app.core.base.common.util.log

import android.util.Log

/** The program's log over android.util.Log: untagged forms write under this logger's own tag. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    class Logger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
    }

    @JvmStatic
    fun withTag(tag: String) = Logger(tag)

    @JvmStatic
    fun log(message: String) = Log.d(TAG, message)
}
