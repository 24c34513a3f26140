package app.base.log

import android.util.Log

/** Hands out a logger for a tag; each logger writes to the Android log under that tag. */
object ErrorLogger {
    @JvmStatic
    fun create(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun tag(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
