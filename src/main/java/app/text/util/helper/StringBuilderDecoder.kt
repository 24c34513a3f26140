package app.text.util.helper

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.debug.cache.config.ConfigSource

/** Hidden-string forms that also do something: they decode nothing, the bytes are taken as text. */
object StringBuilderDecoder {
    // A new parameter map whose first entry is the decoded key with the value.
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(String(bytes) to value)

    // Reports the decoded event with the parameters.
    @JvmStatic
    fun report(bytes: ByteArray, key: Int, source: ConfigSource, params: Map<String, String>) {
        source.report(String(bytes), params)
    }

    // Appends the decoded text to the builder and gives the builder's text.
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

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
