package app.ui.host.fragment

import android.util.Log

/** A log category */
class LogTag(val name: String) {

    /** Writes an event of this category at the info level. */
    fun info(event: String, message: String) {
        Log.i(name, "$event $message")
    }

    /** Writes an event of this category at the debug level. */
    fun debug(event: String, message: String) {
        Log.d(name, "$event $message")
    }

    /** Writes an event of this category at the error level. */
    fun error(event: String, message: String) {
        Log.e(name, "$event $message")
    }

    /** Writes an event of this category at the warning level. */
    fun warn(event: String, message: String) {
        Log.w(name, "$event $message")
    }

    companion object {
        @JvmField
        val instance = LogTag("App")

        /** The news pages' category. */
        @JvmField
        val NEWS = LogTag("News")

        /** The multi news page's category. */
        @JvmField
        val NEWS_MULTI = LogTag("NewsMulti")

        /** The ads' category. */
        @JvmField
        val AD = LogTag("Ad")
    }
}
