package app.base.log

import android.util.Log

/** A log under one tag */
class ErrorLogger private constructor(private val tag: String) {

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun log(message: String) {
        Log.d(tag, message)
    }

    companion object {
        @JvmStatic
        fun create(tag: String): ErrorLogger = ErrorLogger(tag)

        @JvmStatic
        fun tag(tag: String): ErrorLogger = ErrorLogger(tag)
    }
}
