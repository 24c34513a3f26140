package app.main.lifecycle.log

import android.util.Log

/** Debug log of the activity lifecycle: a tag and its message to the Android log. */
object AppLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
