/*
 * create and tag both build a new Logger around the tag; its log method writes at debug level,
 * info at info level and error at error level.
 */
package app.base.log

import android.util.Log

/** Tagged loggers over android.util.Log. */
object ErrorLogger {
    class Logger(private val tag: String) {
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

    @JvmStatic
    fun create(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)
}
