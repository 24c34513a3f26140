package app.common.util.log.core

import android.util.Log

/** The gallery's file log: a message at debug level under the gallery's tag. */
object Logger {
    private const val TAG = "Gallery"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
