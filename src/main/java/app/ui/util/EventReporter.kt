/*
 * Turns a numeric event type into a name and passes it to EventDispatcher through
 * ByteTextBuilder.StringBuilderDecoder.
 */
package app.ui.util

import app.debug.cache.EventDispatcher
import app.text.builder.ByteTextBuilder
import app.text.cipher.Base64Decoder
import core.strings.StringDecoder

object EventReporter {
    @JvmStatic
    fun reportEvent(type: Int) {
        // Types 2 and 4 each get their own name; any other value, including zero or negatives,
        // falls back to one shared default.
        val eventName = nameForType(type)
        val b = ByteTextBuilder.StringBuilderDecoder.createParams(byteArrayOf(), 222, eventName)
        // The name goes into createParams and is also stored under a decoded key before dispatch.
        b.put(StringDecoder.decode(byteArrayOf(), 172), eventName)
        ByteTextBuilder.StringBuilderDecoder.dispatch(byteArrayOf(), 100, EventDispatcher, b)
    }

    @JvmStatic
    fun nameForType(type: Int): String {
        return when (type) {
            2 -> Base64Decoder.decode(byteArrayOf(), 215)
            4 -> Base64Decoder.decode(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }
    }
}
