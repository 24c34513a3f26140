/*
 * Pairs an Int type with a MenuEntry value, with equality, hashing and toString built from both
 * fields.
 */
package app.model.typed

import app.media.MenuEntry
import app.text.cipher.Base64Decoder
import app.text.format.builders.StringBuilders
import strings.codec.StringCodec

class TypedValue2(

    var type: Int,
    var value: MenuEntry,
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Equality on value relies on MenuEntry's own equals.
            other is TypedValue2 && type == other.type && value == other.value -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // For example, type 2 and a value hash of 5 give 2 * 31 + 5 = 67.
        var result = type
        result = 31 * result + value.hashCode()
        return result
    }

    // Field labels are decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 231)).append(type)
            .append(Base64Decoder.decode(byteArrayOf(), 248)).append(value)
        return StringBuilders.finish(byteArrayOf(27), 50, builder)
    }
}
