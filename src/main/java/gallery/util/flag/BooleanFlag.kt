/*
 * Wraps one Boolean with value-based equality; equal flags share a hash code of 1 for true and 0
 * for false.
 */
package gallery.util.flag

import app.common.text.format.StringBuilderDecoder
import text.codec.StringDecoder

class BooleanFlag(val value: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanFlag) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return if (value) 1 else 0
    }

    override fun toString(): String {
        // The result is a decoded prefix followed by the value, finished by StringBuilderDecoder.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 58)).append(value)
        return StringBuilderDecoder.buildWithSuffix(byteArrayOf(89), 112, builder)
    }
}
