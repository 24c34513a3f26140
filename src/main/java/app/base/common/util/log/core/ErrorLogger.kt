package app.base.common.util.log.core

import android.util.Log

/** Tagged loggers writing to the system log. */
object ErrorLogger {

    class Logger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
    }

    @JvmStatic
    fun getLogger(tag: String) = Logger(tag)
}
