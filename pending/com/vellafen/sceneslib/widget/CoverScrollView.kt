/*
 * Hosts a scrollable layout whose top region, the cover, is the first child of its inner layout,
 * and decides which touches and nested scrolls this view handles itself. onMeasure records the
 * cover height, and onScrollChanged records the latest vertical offset and reports it to the
 * listener. updateScrollMode compares these two values to decide whether this view may scroll.
 * Touch interception, touch handling and nested scrolling all consult scrollMode, and this view
 * takes leftover nested scroll only in DEFAULT mode.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import common.strings.StringDecoder
import permission.dialog.SizeCallback
import support.text.builder.cipher.StringBuilderDecoder
import app.text.cipher.Base64Decoder

class CoverScrollView(
    context: Context,
) : NestedScrollView(context, null, 0) {

    /**
     * Cover height in pixels, refreshed on every measure pass.
     */
    private var contentHeight = 0
    /**
     * Last vertical offset seen by onScrollChanged; updateScrollMode reads it.
     */
    private var lastScrollY = 0
    private var scrollMode = ScrollMode.DEFAULT
    private val threshold = 200f
    private var scrollListener: SizeCallback? = null

    fun setOnScrollEventListener(listener: SizeCallback) {
        scrollListener = listener
    }

    // Resets the mode while the cover is still visible; returns whether this view may scroll itself.
    private fun updateScrollMode(): Boolean {
        // With a 600 px cover and the 200 px threshold, offsets below 400 count as the cover still
        // showing, so the mode resets to DEFAULT.
        if (lastScrollY < contentHeight - threshold) {
            scrollMode = ScrollMode.DEFAULT
        } else if (scrollMode != ScrollMode.DEFAULT) {
            return false
        }
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Requires a first child that is a ViewGroup holding at least one child; otherwise the cast or
     * the measuredHeight read throws.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The content height is read from the first child of the scroll view's inner layout.
        contentHeight =
            (getChildAt(0) as ViewGroup).getChildAt(0).measuredHeight
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Refuses purely horizontal nested scrolls; any vertical axis goes on to the mode check.
        if (axes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
            return false
        }

        // The result is updateScrollMode alone; the superclass answer is computed only for the log
        // line.
        return updateScrollMode().also {
            if (it) {
                Log.d(
                    TAG,
                    Base64Decoder.decode(byteArrayOf(), 103) + super.onStartNestedScroll(
                        child,
                        target,
                        axes
                    )
                )
            }
        }.and(true)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 49))
        builder.append(scrollMode)
        builder.append(StringDecoder.decode(byteArrayOf(), 57))
        builder.append(target)
        StringBuilderDecoder.appendDecodedInt(byteArrayOf(), 106, builder, dyConsumed)
        StringBuilderDecoder.appendDecodedValue(byteArrayOf(), 109, builder, dyUnconsumed)
        val message = builder.append(StringDecoder.decode(byteArrayOf(), 78)).append(type).toString()
        Log.d(TAG, message)
        // Only in DEFAULT mode does this view claim all leftover vertical distance from the nested
        // child, marking it consumed and scrolling itself by it; horizontal leftover is scrolled
        // too but not marked.
        if (scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        Log.d(
            TAG,
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 18))
                .append(event?.y)
                .append(Base64Decoder.decode(byteArrayOf(), 158))
                .append(contentHeight)
                .append(StringDecoder.decode(byteArrayOf(), 143))
                .append(scrollY)
                .toString()
        )
        // Part of the cover still on screen: cover 600 and scrollY 150 give 450. A touch at y 500
        // lies below it and is intercepted only in DEFAULT mode, while a touch at y 300 goes
        // through the mode check.
        val visibleScroll = contentHeight - scrollY
        // A null event throws here.
        val y = event!!.y
        return if (visibleScroll <= 0 || y >= visibleScroll) {
            scrollMode == ScrollMode.DEFAULT
        } else if (updateScrollMode()) {
            super.onInterceptTouchEvent(event)
        } else {
            true
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When this view may not scroll itself, returning false leaves the gesture unconsumed.
        return if (updateScrollMode()) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecodedValue(byteArrayOf(), 210, builder, l)
        val message = builder.append(Base64Decoder.decode(byteArrayOf(), 167)).append(t).toString()
        Log.d(TAG, message)
        // During the listener callback, lastScrollY still holds the previous offset.
        scrollListener?.onSizeChanged(l, t)
        lastScrollY = t
    }

    companion object {
        /**
         * Log tag taken from the companion object's class name.
         */
        private var TAG: String = javaClass.name
    }
}
