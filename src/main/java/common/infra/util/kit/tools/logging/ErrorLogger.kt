package common.infra.util.kit.tools.logging

import android.util.Log

/** Tagged loggers writing to the system log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)
    }

    @JvmStatic
    fun tag(tag: String) = Logger(tag)
}
