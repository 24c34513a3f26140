/*
 * Routes leveled LogSink calls to a lazily created ErrorLogger. Each level joins tag, a decoded
 * string and the message, then calls the matching logger method. Verbose instead writes straight
 * to xlog under the shared lock, using the logger's tag.
 */
package app.gdt.log

import TelreVex.strings.StringDecoder
import app.common.log.xlog.wrap.core.ErrorLogger
import app.logging.core.LogSink
import app.support.strings.res.decode.ResourceStrings
import com.tencent.mars.xlog.Log

class LogPrinter : LogSink {

    /**
     * Created on the first log call, not at construction; lazy's default synchronized mode means
     * concurrent first calls share one logger.
     */
    private val lazyLogger = lazy {
        ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 21))
    }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        // Levels 2 to 6 match the numeric values of android.util.Log's VERBOSE to ERROR
        // priorities; anything else, such as 7 or 0, is logged at info through fallback.
        when (level) {
            2 -> verbose(tag, message)
            3 -> debug(tag, message)
            4 -> info(tag, message)
            5 -> warn(tag, message)
            6 -> error(tag, message, throwable)
            else -> fallback(tag, message)
        }
    }

    private fun getLogger(): ErrorLogger.Logger {
        return lazyLogger.value
    }

    private fun verbose(tag: String, message: String) {
        val logger = getLogger()
        val combined = tag + StringDecoder.decode(byteArrayOf(), 7) + message
        // xlog writes are guarded by the shared read lock
        ErrorLogger.lock.readLock().lock()
        // The finally block releases the read lock even if Log.v throws, so a thread waiting for
        // the write lock is not blocked forever.
        try {
            Log.v(logger.tag, combined)
        } finally {
            ErrorLogger.lock.readLock().unlock()
        }
    }

    private fun debug(tag: String, message: String) {
        val combined = tag + ResourceStrings.decode(byteArrayOf(), 138) + message
        getLogger().debug(combined)
    }

    private fun info(tag: String, message: String) {
        val combined = tag + StringDecoder.decode(byteArrayOf(), 21) + message
        getLogger().info(combined)
    }

    private fun warn(tag: String, message: String) {
        val combined = tag + StringDecoder.decode(byteArrayOf(), 131) + message
        getLogger().warn(combined)
    }

    private fun fallback(tag: String, message: String) {
        val combined = tag + ResourceStrings.decode(byteArrayOf(), 69) + message
        getLogger().info(combined)
    }

    private fun error(tag: String, message: String, throwable: Throwable?) {
        // Without a throwable the text is concatenated into one string; with one, the throwable
        // goes first and tag and message are passed as separate arguments after a decoded string.
        if (throwable == null) {
            val combined = tag + StringDecoder.decode(byteArrayOf(), 195) + message
            getLogger().error(combined)
        } else {
            getLogger().error(throwable, ResourceStrings.decode(byteArrayOf(), 148), tag, message)
        }
    }
}
