/*
 * Wraps android.util.Log in tag-bound objects: each Logger method writes its message under the
 * logger's tag at a fixed level, and Channel writes at info level.
 */
package app.log

import android.util.Log

/** Tagged loggers writing to the system log. */
object ErrorLogger {

    class Logger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
        fun debug(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
        fun error(message: String) = Log.e(tag, message)
        fun error(e: Throwable, message: String) = Log.e(tag, message, e)
        fun logMissing(message: String) = Log.w(tag, message)
        fun i(message: String) = Log.i(tag, message)
    }

    class Channel(private val tag: String) {
        fun write(message: String) = Log.i(tag, message)
    }

    /**
     * create, forTag and getLogger each build a new Logger for the tag, so two calls with one tag
     * give two instances that act the same.
     */
    @JvmStatic
    fun create(tag: String) = Logger(tag)

    @JvmStatic
    fun forTag(tag: String) = Logger(tag)

    @JvmStatic
    fun getLogger(tag: String) = Logger(tag)

    @JvmStatic
    fun channel(tag: String) = Channel(tag)
}
