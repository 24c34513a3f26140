/*
 * Wraps android.util.Log so callers choose a tag once and then log debug or info lines under it.
 */
package app.foundation.core.android.support.logging

import android.util.Log

/** Tagged logs over android.util.Log. */
object AppLog {
    /**
     * Each tag call builds a new Printer that keeps only its tag.
     */
    class Printer(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun i(message: String) {
            Log.i(tag, message)
        }
    }

    @JvmStatic
    fun tag(tag: String): Printer = Printer(tag)
}
