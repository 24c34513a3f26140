/*
 * Logging facade over one ErrorLogger instance. Each method joins the prefix and the message with
 * a space and forwards the result to the matching level, with log and i as aliases for info.
 */
package app.network.log

import app.base.common.core.diagnostics.logging.ErrorLogger
import lib.text.StringDecoder

object Log2 {
    val LOGGER = ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 0x3C))

    @JvmStatic
    fun info(prefix: String, message: String) {
        LOGGER.info("$prefix $message")
    }

    @JvmStatic
    fun log(prefix: String, message: String) = info(prefix, message)

    @JvmStatic
    fun i(prefix: String, message: String) = info(prefix, message)

    @JvmStatic
    fun debug(prefix: String, message: String) {
        LOGGER.debug("$prefix $message")
    }

    @JvmStatic
    fun error(prefix: String, message: String) {
        LOGGER.error("$prefix $message")
    }
}
