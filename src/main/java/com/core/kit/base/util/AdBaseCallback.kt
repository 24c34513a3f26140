/*
 * Logs the web pages' messages to logcat under one fixed tag, at debug, info or error level.
 */
package com.core.kit.base.util

import android.util.Log

object AdBaseCallback {
    /** The web pages' log. */
    object ErrorLogger {
        private const val TAG = "Web"

        /**
         * log writes at debug level.
         */
        @JvmStatic
        fun log(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun info(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun error(message: String) {
            Log.e(TAG, message)
        }
    }
}
