/*
 * Builds spannable text with enlarged keywords. highlightKeywords sets an absolute-size span, in
 * dip, over each keyword it finds. applyBoldSpan adds a bold span over a range only when its flag
 * is true.
 */
package app.net

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

fun SpannableString.applyBoldSpan(isStyle: Boolean, start: Int, end: Int) {
    if (isStyle) {
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * @param keywords 需要放大的关键词，遇到找不到的关键词即停止处理
 * @param textSize 大于0表示对关键词放大
 */
fun String.highlightKeywords(keywords: Array<out String?>, textSize: Int): SpannableString {
    val keywordArray = keywords.copyOf()
    val spannableString = SpannableString(this)
    if (textSize > 0) {
        keywordArray.forEach {
            if (it != null) {
                // Only the first occurrence is sized. For example, "a-b-a" with keyword "a" and
                // size 20 marks only range 0 to 1. Null keywords are skipped without stopping the
                // loop.
                var startIndex = indexOf(it)
                if (startIndex < 0) return spannableString
                var endIndex = startIndex + it.length

                // 对查找到的关键词进行大字特殊处理
                spannableString.setSpan(AbsoluteSizeSpan(textSize, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.applyBoldSpan(false, startIndex, startIndex + it.length)
            }
        }
    }
    return spannableString
}
