/*
 * Hands out a new Logger for a tag on each call. Each Logger writes to logcat under that tag.
 */
package com.common.core.lib.util.log

import android.util.Log

/** Tagged loggers over android.util.Log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun i(message: String) {
            Log.i(tag, message)
        }

        fun e(message: String) {
            Log.e(tag, message)
        }

        /**
         * Writes at info level, the same as i.
         */
        fun log(message: String) {
            Log.i(tag, message)
        }
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)
}
