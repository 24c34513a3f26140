/*
 * Shrinks the view's font so its text fits on one line within the view's width. Width changes and
 * text changes both call fitTextToWidth. That method measures the text with a copy of the view's
 * paint, then bisects between the current size and minTextSize.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import guard.strings.StringDecoder

class AutoScaleTextView(context: Context?) : AppCompatTextView(context!!, null) {
    var minTextSize = 0f
    fun fitTextToWidth(text: String?, viewWidth: Int) {
        var viewWidth = viewWidth
        // Does nothing for a non-positive width or for null or empty text, so the current size
        // stays.
        if (viewWidth <= 0 || text == null || text.length == 0) return
        viewWidth = viewWidth - paddingRight - paddingLeft // 有效宽度在这里(去除了左右padding的位置)
        Log.d(StringDecoder.decode(byteArrayOf(), 166),
            StringDecoder.decode(byteArrayOf(), 168) + viewWidth)
        val orgPaint = paint
        // Trial sizes are set on this copy, so the view's own paint changes only when setTextSize
        // applies the result.
        val paint = TextPaint(orgPaint)
        val textWidth = paint.measureText(text)
        if (textWidth <= viewWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.textSize)
            return
        }
        // The upper bound is the current size, so text is only ever shrunk and never enlarged
        // again.
        var max = paint.textSize
        var min = minTextSize
        var mid: Float
        Log.d(
            StringDecoder.decode(byteArrayOf(), 63),
            StringDecoder.decode(byteArrayOf(), 15) + max + StringDecoder.decode(byteArrayOf(), 2) + min
        )
        // With max 40 and min 10, mid is 25: a too-wide result sets max to 25, otherwise min
        // becomes 25. The loop stops once the gap is at most 0.5px. Then min, the last fitting
        // size or else minTextSize, is applied.
        while (max - min > 0.5f) {
            mid = (max + min) / 2
            paint.textSize = mid
            val measureTextWidth = paint.measureText(text)
            if (measureTextWidth >= viewWidth) max = mid else min = mid
        }
        Log.d(StringDecoder.decode(byteArrayOf(), 106),
            StringDecoder.decode(byteArrayOf(), 96) + min)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, min)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 该方法在textView大小改变的时候会被调用
        if (w != oldw) {
            // Whenever the size of the view changes, we have to recalculate the
            // text size
            fitTextToWidth(text.toString(), w)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // If the text is changed, we also need to recalculate the text size
        fitTextToWidth(text.toString(), width)
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used
            StringDecoder.decode(byteArrayOf(), 238)
        }
    }
}
