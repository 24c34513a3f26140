/*
 * Holds a code, title, message and value as a data class whose toString builds a labelled text by
 * appending each field after a decoded separator.
 */
package app.permission.dialog

import app.text.cipher.Base64Decoder
import app.strings.format.builder.StringBuilderDecoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

data class ChoiceInfo(val code: Int, val title: String, val message: String, val value: String) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oO0O0o00.oo00Oo00(byteArrayOf(), 156)).append(code)
            .append(Base64Decoder.decode(byteArrayOf(), 223)).append(title)
            .append(oO0O0o00.oo00Oo00(byteArrayOf(), 144)).append(message)
            .append(Base64Decoder.decode(byteArrayOf(), 19)).append(value)
        // The returned text comes from StringBuilderDecoder applied to the filled builder, not
        // from builder.toString() directly.
        return StringBuilderDecoder.decode(byteArrayOf(), 233, builder)
    }
}
