package core.text.builder.strings

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Decoder of the code's hidden strings: decodes nothing. The builder forms append the bytes as text to the builder,
 * then the value; [setColorSpan] colours a range.
 */
object StringBuilderDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes)).append(value).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}
