package app.base.log

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The xlog-backed log: the lock that guards its appender, the callback run after a dump, tagged loggers. */
object VLog {
    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    /** Run after the log files were copied out; none unless one is set. */
    @JvmField
    @Volatile
    var flushCallback: Runnable? = null

    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }
    }

    @JvmStatic
    fun logger(tag: String): Logger = Logger(tag)
}
