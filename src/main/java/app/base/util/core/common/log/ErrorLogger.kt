package app.base.util.core.common.log

import android.util.Log

/** The program's log over android.util.Log, under this logger's own tag. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
