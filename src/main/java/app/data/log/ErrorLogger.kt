package app.data.log

import android.util.Log

/** Tagged loggers over android.util.Log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun e(message: String) {
            Log.e(tag, message)
        }
    }

    @JvmStatic
    fun of(tag: String): Logger = Logger(tag)
}
