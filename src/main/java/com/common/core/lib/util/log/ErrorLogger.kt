package com.common.core.lib.util.log

import android.util.Log

/** Hands out the logger of a class or tag; it writes to the Android log under that tag. */
object ErrorLogger {
    fun getLogger(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }
}
