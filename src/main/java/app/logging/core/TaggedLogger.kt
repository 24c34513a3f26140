/*
 * Base for loggers that send messages to LogDispatcher.instance at Android's debug, info, warn or
 * error level, under a tag from getTag. Each method joins operation and detail with a comma.
 */
package app.logging.core

import android.util.Log
import strings.codec.TextCodec

open class TaggedLogger {
    var baseTag: String = TextCodec.decode(byteArrayOf(), 0xd8)

    // Every subclass supplies its own tag.
    open fun getTag(): String {
        // Any logging call on a subclass that doesn't override getTag throws here.
        throw NullPointerException()
    }

    fun debug(operation: String, detail: String, error: Throwable? = null) {
        // getTag runs before dispatch, even when the dispatcher is disabled. For example,
        // debug("load", "miss") sends "load,miss".
        LogDispatcher.instance.log(Log.DEBUG, getTag(), "$operation,$detail", error)
    }

    fun info(operation: String, detail: String, error: Throwable? = null) {
        LogDispatcher.instance.log(Log.INFO, getTag(), "$operation,$detail", error)
    }

    fun warn(operation: String, detail: String, error: Throwable? = null) {
        LogDispatcher.instance.log(Log.WARN, getTag(), "$operation,$detail", error)
    }

    fun error(operation: String, detail: String, error: Throwable? = null) {
        LogDispatcher.instance.log(Log.ERROR, getTag(), "$operation,$detail", error)
    }
}
