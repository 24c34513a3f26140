package app.base.util.log

import android.util.Log

/** The app's error log */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(message: String) {
        Log.e(TAG, message)
    }
}
