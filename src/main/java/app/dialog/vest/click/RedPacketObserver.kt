/*
 * Shows a granted reward amount in the red packet dialog. When a RewardState reports
 * isRewardGranted, its text plus the 元 suffix is written into tvMoney, with the amount part
 * enlarged and tinted. States that are not granted leave the view unchanged.
 */
package app.dialog.vest.click

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.ui.animation.tween.RewardState
import o0O0ooO0.oOoOo0oo.oO0O0o00

/**
 * 金额显示监听
 */
class RedPacketObserver<T>(
    val owner: RedPacketObserveHandler
) : Observer<T> {
    override fun onChanged(value: T) {
        (value as RewardState).apply {
            if (this.isRewardGranted()) {
                val amountText = owner.dialog.binding.tvMoney
                val content = "$text\u5143"
                val highlight = text
                // Color.parseColor throws IllegalArgumentException if the string is not a
                // recognized color.
                val color = Color.parseColor(oO0O0o00.oo00Oo00(byteArrayOf(), 52))
                val spannable = SpannableString(content)
                // 金额部分放大字号并着色
                if (highlight != null && color != 0) {
                    // content starts with text, so the match is at 0. For text "12.5", content
                    // "12.5元" gives start 0 and end 4, so only the digits get both spans.
                    val start = content.indexOf(highlight)
                    if (start >= 0) {
                        val end = highlight.length + start
                        // The size 53 is in dp because the second argument is true. Flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        spannable.setSpan(AbsoluteSizeSpan(53, true), start, end, 33)
                        spannable.setSpan(ForegroundColorSpan(color), start, highlight.length + start, 33)
                    }
                }
                amountText
                    .setText(spannable)
            }
        }
    }
}
