package app.log

import logging.core.impl.output.error.ErrorLogger
import sdk.strings.StringDecoder

object Logger {
    private val logger: ErrorLogger.Channel = ErrorLogger.channel(StringDecoder.decode(byteArrayOf(), 202))

    fun log(tag: String, s: String) = logger.write("$tag $s")
}
