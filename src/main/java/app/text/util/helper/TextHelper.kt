package app.text.util.helper

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Hidden-string forms of the QQ scene's note: they decode nothing, the bytes are taken as text. */
object TextHelper {
    // Appends the decoded text, then the value.
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): StringBuilder =
        builder.append(String(bytes)).append(value)

    // Appends the decoded text and gives the builder's text.
    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    // Colours the span's range.
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    // Gives the span's range the style (Typeface.BOLD, ...).
    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}
