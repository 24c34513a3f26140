/*
 * Forwards EventReporter calls to one named ErrorLogger. report writes a decoded prefix with the
 * event, a separator, the params and a closing bracket. log writes a decoded prefix followed by
 * the event.
 */
package app.device.info2

import app.core.logging.ErrorLogger
import app.plugin.EventReporter
import app.strings.TextDecoder
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder

/**
 * EventReporter that writes reported events to the log.
 */
class RemoteLogger : EventReporter {
    override fun report(event: String, params: Map<String, String>) {
        // The params map is appended through StringBuilder.append(Any), so it appears in its
        // toString form.
        ErrorLogger.getLogger(Base64Decoder.decodeWithKey(byteArrayOf(), 10))
            .log(StringBuilder().also { StringBuilderDecoder.appendDecoded(byteArrayOf(), 206, it, event) }.append(TextDecoder.decode(byteArrayOf(), 169)).append(params).append(']').toString())
    }

    override fun log(event: String) {
        ErrorLogger.getLogger(Base64Decoder.decodeWithKey(byteArrayOf(), 10)).log(Base64Decoder.decodeWithKey(byteArrayOf(), 201) + event)
    }
}
