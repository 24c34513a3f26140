/*
 * Wraps a string in a SpannableStringBuilder coloured across its whole length; the
 * exclusive-inclusive flag gives text later appended at the end the same colour.
 */
package app.ui.text

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class TextStyler {
    fun colorText(text: String, color: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(text)
        ssb.setSpan(
            ForegroundColorSpan(color),
            0,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return ssb
    }
}
