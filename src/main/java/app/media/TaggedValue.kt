/*
 * Carries an integer code with an optional label and an optional value of generic type T. Code 0
 * counts as success, and all three fields take part in equality and hashing.
 */
package app.media

import app.text.builder.StringBuilders
import app.text.cipher.TextCipher
import strings.decoder.StringDecoder

class TaggedValue<T>(
    var code: Int,
    var label: String? = null,
    var value: T? = null
) {

    /**
     * Only code 0 is success; every other code, including negatives, is not.
     */
    fun isSuccess() = (code == 0)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The star projection lets instances with any T be compared, so instances with different
        // type arguments are equal only when their stored values are equal.
        if (other !is TaggedValue<*>)
            return false
        if (code != other.code)
            return false
        if (label != other.label)
            return false
        if (value != other.value)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (label?.hashCode() ?: 0)
        // Combines code, then label, then value, with a null contributing 0; for example, code 1
        // with a null label and value gives 31*(31*1+0)+0 = 961.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The value is not appended here but passed to StringBuilders.finishWith together with the
        // builder and ')'.
        return StringBuilders.finishWith(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 191)).append(code)
                .append(TextCipher.decode(byteArrayOf(), 231)).append(label)
                .append(TextCipher.decode(byteArrayOf(), 186)),
            value,
            ')'
        )
    }

    companion object
}
