/*
 * Writes debug and info messages to the Android log under the fixed tag Startup, through the one
 * shared instance.
 */
package app.open.lib.startup

import android.util.Log

/** The start-up code's log */
class AppLog private constructor(private val tag: String) {

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun i(message: String) {
        Log.i(tag, message)
    }

    companion object {
        @JvmField
        val instance = AppLog("Startup")
    }
}
