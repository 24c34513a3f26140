package app.ext.android.view.text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** The text with each of [keys] (its first occurrence) shown in [color]; empty or missing keys are skipped. */
fun String.highlight(keys: Array<out String?>, color: Int): SpannableString {
    val span = SpannableString(this)
    keys.forEach { key ->
        if (!key.isNullOrEmpty()) {
            val start = indexOf(key)
            if (start >= 0) span.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return span
}
