/*
 * Thin pass-throughs to android.util.Log: each method makes exactly one call, at debug, info or
 * error level, under either the fixed TAG or the tag the caller passes.
 */
package app.base.util.log

import android.util.Log

/** The program's log over android.util.Log: untagged forms write under this logger's own tag. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Same tag as log and debug, but at info level.
     */
    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
