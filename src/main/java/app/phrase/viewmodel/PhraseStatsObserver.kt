/*
 * Takes a ResultPair and refreshes three text views of the fragment's PhraseBinding: the current
 * step, the remaining attempts and the remaining chances. Each section builds a string, finds the
 * number inside it, and paints that span in a parsed color and in bold before setting it on its
 * view. The chances section also stores its value in fragment.remainingChances and shows a fixed
 * message when that value is zero or less.
 */
package app.phrase.viewmodel

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.Observer
import app.data.model2.ResultPair
import app.phrase.binding.PhraseBinding
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import app.text.strings.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 更新统计信息UI回调
 *
 */
class PhraseStatsObserver<T>(private val fragment: PhraseFragment): Observer<T> {
    /**
     * 回调
     *
     */
    override fun onChanged(t: T?) {
        // Both halves of the pair are force-unwrapped, so a null first or second throws
        // NullPointerException before any view changes.
        val data = t as ResultPair
        // 更新当前题数
        val step = data.second!!.step
        val timeText = (fragment.binding as PhraseBinding).stepText
        // The step label ends with the step number followed by 题, so the number is sure to appear
        // in the string.
        var format: String = StringBuilderDecoder.newBuilder(byteArrayOf(), 208, timeText).append(Base64Decoder.decodeWithKey(byteArrayOf(),35)).append(step).append('题').toString()

        // Holds the attempts already used, and is set from the first half of the pair further
        // down.
        var time: Long = 0

        var array = arrayOf<String?>(step.toString())
        var color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 202))
        var spannableString = SpannableString(format)
        // Color.parseColor throws on an unrecognised color string, and a parsed value of 0 skips
        // the styling.
        if (color != 0) {
            for (t in array) {
                if (t != null) {
                    // Only the first occurrence of the number in the string is styled.
                    var start = format.indexOf(t)
                    if (start < 0) break
                    StringBuilderDecoder.setColorSpan(color, spannableString, start, (start + t.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    StringBuilderDecoder.setStyleSpan(Typeface.BOLD, spannableString, start, (start + t.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        timeText.setText(spannableString)

        // 更新剩余次数
        val count: Long = data.first!!.maxAttempts.toLong()
        time = data.first!!.attempts.toLong()
        // Remaining attempts are clamped at zero: maxAttempts 10 with attempts 3 shows 7, and with
        // attempts 12 shows 0.
        format = StringDecoder.decode(byteArrayOf(), 89) + ((if (count > time) (count - time) else 0).toString())

        val endTimeText = (fragment.binding as PhraseBinding).remainingText

        // The same clamped figure is recomputed here so the span search looks for exactly the text
        // appended above.
        array = arrayOf<String?>((if (count > time) (count - time) else 0).toString())

        color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 184))
        spannableString = SpannableString(format)
        if (color != 0) {
            for (t in array) {
                if (t != null) {
                    var start = format.indexOf(t)
                    if (start < 0) break
                    StringBuilderDecoder.setColorSpan(color, spannableString, start, (start + t.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    StringBuilderDecoder.setStyleSpan(Typeface.BOLD, spannableString, start, (start + t.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        endTimeText.setText(spannableString)

        // 更新次数
        val max = 5
        // With max 5, a backoff of 2 leaves 3 chances, while a backoff of 5 or more gives 0 or
        // less; that value is still stored on the fragment.
        val value = (max - data.first!!.backoff).also { fragment.remainingChances = it }
        val chanceText = (fragment.binding as PhraseBinding).countText
        if (value <= 0) {
            chanceText.setText(StringDecoder.decode(byteArrayOf(), 75))
        } else {
            val valueText = value.toString()
            // The chance label is assembled through a builder tied to chanceText, then colored the
            // same way as the other two views.
            val builder = StringBuilderDecoder.newBuilder(byteArrayOf(), 208, chanceText)
            StringBuilderDecoder.appendDecoded(byteArrayOf(), 92, builder, valueText)
            format = StringBuilderDecoder.buildWithDecoded(byteArrayOf(), 230, builder)
            array = arrayOf<String?>(valueText)
            color = Color.parseColor(Base64Decoder.decodeWithKey(byteArrayOf(), 123))
            spannableString = SpannableString(format)
            if (color != 0) {
                for (t in array) {
                    if (t != null) {
                        var start = format.indexOf(t)
                        if (start < 0) break
                        StringBuilderDecoder.setColorSpan(color, spannableString, start, (start + t.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        StringBuilderDecoder.setStyleSpan(Typeface.BOLD, spannableString, start, (start + t.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            chanceText.setText(spannableString)
        }
    }
}
