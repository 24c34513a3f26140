package app.base.util.log

import android.util.Log

/** The app's log: messages under a tag (a default one when none is given). */
object ErrorLogger {
    private const val TAG = "app"

    @JvmStatic
    fun log(message: String) = Log.d(TAG, message)

    @JvmStatic
    fun log(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun debug(message: String) = Log.d(TAG, message)

    @JvmStatic
    fun error(tag: String, message: String) = Log.e(tag, message)

    @JvmStatic
    fun logError(message: String) = Log.e(TAG, message)

    @JvmStatic
    fun logInfo(message: String) = Log.i(TAG, message)
}
