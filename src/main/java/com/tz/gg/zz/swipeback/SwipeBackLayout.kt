package com.tz.gg.zz.swipeback

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Wraps a screen's content: a drag to the right moves the content along; released past half the width, the swipe
 * completes, else the content slides back. Each step goes to [listener] as (swipe fraction, content translation).
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** Told of each step of a swipe. */
    interface SwipeListener {
        fun onSwipe(orientation: Float, transFactor: Float)
    }

    var listener: SwipeListener? = null
    var onSwipeStart: (() -> Unit)? = null
    var onSwipeEnd: (() -> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val content: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (dx > 0 && dx > abs(ev.y - downY)) startDrag()
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                startDrag()
                moveTo(ev.x - downX)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    val fraction = fraction(ev.x - downX)
                    if (fraction >= 0.5f) {
                        content?.translationX = width.toFloat()
                        listener?.onSwipe(1f, 1f)
                    } else {
                        moveTo(0f)
                    }
                    dragging = false
                    onSwipeEnd?.invoke()
                }
            }
        }
        return true
    }

    private fun startDrag() {
        if (!dragging) {
            dragging = true
            onSwipeStart?.invoke()
        }
    }

    private fun fraction(dx: Float): Float = if (width == 0) 0f else (dx / width).coerceIn(0f, 1f)

    private fun moveTo(dx: Float) {
        val fraction = fraction(dx)
        content?.translationX = fraction * width
        listener?.onSwipe(fraction, fraction)
    }
}
