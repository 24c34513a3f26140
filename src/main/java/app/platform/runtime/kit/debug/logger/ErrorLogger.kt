package app.platform.runtime.kit.debug.logger

import android.util.Log

/** The program's log over android.util.Log: [log] gives the logger of a tag, [i] writes under this logger's own tag. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    class Logger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String) = Logger(tag)

    @JvmStatic
    fun i(message: String) = Log.i(TAG, message)
}
