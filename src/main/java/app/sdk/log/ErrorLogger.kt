package app.sdk.log

import android.util.Log

/** The SDK's logger on the system log. */
object ErrorLogger {
    class Logger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
    }

    private val logger = Logger("sdk")

    @JvmStatic
    fun getLogger(): Logger = logger
}
