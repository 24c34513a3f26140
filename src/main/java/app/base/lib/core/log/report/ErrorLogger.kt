/*
 * Instances come only from create, a new one on each call, since the constructor is private; log
 * writes at info level, while error and logError both write at error level.
 */
package app.base.lib.core.log.report

import android.util.Log

/** A log channel under one tag ([create]), written through android.util.Log. */
class ErrorLogger private constructor(private val tag: String) {
    fun log(message: String) {
        Log.i(tag, message)
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun logError(message: String) {
        Log.e(tag, message)
    }

    companion object {
        @JvmStatic
        fun create(tag: String): ErrorLogger = ErrorLogger(tag)
    }
}
