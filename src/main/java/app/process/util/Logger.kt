/*
 * Forwards tagged messages to one shared ErrorLogger, joining tag and message with a space. The e
 * method calls error, and d writes through log.
 */
package app.process.util

import app.base.log.ErrorLogger
import core.strings.StringDecoder

object Logger {
    val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 70))

    fun error(tag: String, message: String) {
        logger.error("$tag $message")
    }

    fun e(tag: String, message: String) = error(tag, message)


    fun d(tag: String, message: String) {
        logger.log("$tag $message")
    }

    fun info(tag: String, message: String) {
        logger.info("$tag $message")
    }
}
