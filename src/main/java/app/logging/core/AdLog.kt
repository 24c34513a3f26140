package app.logging.core

import android.util.Log

/** 广告模块的日志 */
object AdLog {
    const val TAG = "AdLog"

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** One event of the [tag]'s category: the event's name and its message. */
    @JvmStatic
    fun log(tag: app.ui.host.fragment.LogTag, event: String, message: String) {
        Log.i(tag.name, "$event $message")
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }

    /** The events of a log category, by the names the news pages call. */
    object TaggedLogger {
        @JvmStatic
        fun log(tag: app.ui.host.fragment.LogTag, event: String, message: String) = AdLog.log(tag, event, message)
    }
}
