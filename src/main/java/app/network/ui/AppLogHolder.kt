/*
 * Writes info-level messages to the Android log under the fixed tag AppLog, through the single
 * instance that companion() returns.
 */
package app.network.ui

import android.util.Log

/** The splash and network code's log */
class AppLogHolder private constructor(private val tag: String) {

    fun log(message: String) {
        Log.i(tag, message)
    }

    companion object {
        private val instance = AppLogHolder("AppLog")

        @JvmStatic
        fun companion(): AppLogHolder = instance
    }
}
