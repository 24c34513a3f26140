/*
 * Holds one shared error logger and writes each entry as the name and message joined by a single
 * space.
 */
package app.net

import TelreVex.cipher.StringDecoder
import app.log.ErrorLogger

object AppLog {
    @JvmField
    val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 29))

    @JvmStatic
    fun log(name: String, e: String) {
        logger.log("$name $e")
    }
}
