package com.lib.base.util.log.core

import android.util.Log

/** Tagged loggers that write to the Android log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)
        fun error(message: String) = Log.e(tag, message)
    }

    @JvmStatic
    fun getLogger(tag: String) = Logger(tag)
}
