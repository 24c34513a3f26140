/*
 * Writes each message, prefixed by its tag and a space, to one shared error channel.
 */
package app.log

import sdk.strings.StringDecoder

object Logger {
    private val logger: ErrorLogger.Channel = ErrorLogger.channel(StringDecoder.decode(byteArrayOf(), 202))

    fun log(tag: String, s: String) = logger.write("$tag $s")
}
