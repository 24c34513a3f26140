package com.mc.cpyr.guide.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.state.ViewFactory
import com.mc.cpyr.guide.config.Configuration

/**
 * The guide's mask: it covers its parent with black at the configured alpha but for a rounded hole around the target,
 * lays the components out beside the target, and hands each tap to [onClick] (true when it is on the target).
 *
 * A component says where it goes through its [ViewFactory] members: [ViewFactory.id] is the side of the target
 * (1 left, 2 top, 3 right, 4 bottom, 5 over it), [ViewFactory.minWidth] its fit along that side (16 centre,
 * 32 start, 48 end), [ViewFactory.spanCount] and [ViewFactory.priority] its x and y offsets in dp.
 */
class MaskView(
    context: Context,
    private val config: Configuration,
    private val target: View,
    private val onClick: (Boolean) -> Unit
) : ViewGroup(context) {

    private val targetRect = RectF()
    private val maskPath = Path()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(config.alpha, 0, 0, 0) }
    private val components = HashMap<View, ViewFactory>()

    init {
        setWillNotDraw(false)
    }

    fun addComponent(component: ViewFactory, view: View) {
        components[view] = component
        addView(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        updateTarget()
        val density = resources.displayMetrics.density
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val component = components[child] ?: continue
            val w = child.measuredWidth.toFloat()
            val h = child.measuredHeight.toFloat()
            val x = fit(component.minWidth, targetRect.left, targetRect.right, w)
            val y = fit(component.minWidth, targetRect.top, targetRect.bottom, h)
            var left = x
            var top = y
            when (component.id) {
                ANCHOR_LEFT -> left = targetRect.left - w
                ANCHOR_TOP -> top = targetRect.top - h
                ANCHOR_RIGHT -> left = targetRect.right
                ANCHOR_BOTTOM -> top = targetRect.bottom
                else -> {
                    left = targetRect.centerX() - w / 2
                    top = targetRect.centerY() - h / 2
                }
            }
            left += component.spanCount * density
            top += component.priority * density
            child.layout(left.toInt(), top.toInt(), (left + w).toInt(), (top + h).toInt())
        }
    }

    /** Where a component of [size] starts along a side of the target that runs from [start] to [end]. */
    private fun fit(fitPosition: Int, start: Float, end: Float, size: Float): Float = when (fitPosition) {
        FIT_START -> start
        FIT_END -> end - size
        else -> (start + end - size) / 2
    }

    /** The hole: the target's bounds in this view, widened by the padding. */
    private fun updateTarget() {
        val targetLocation = IntArray(2)
        val maskLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        getLocationInWindow(maskLocation)
        val padding = config.highTargetPadding.toFloat()
        val left = (targetLocation[0] - maskLocation[0]).toFloat()
        val top = (targetLocation[1] - maskLocation[1]).toFloat()
        targetRect.set(left - padding, top - padding, left + target.width + padding, top + target.height + padding)
        val corner = config.highTargetCorner.toFloat()
        maskPath.reset()
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addRoundRect(targetRect, corner, corner, Path.Direction.CCW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(maskPath, maskPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val onTarget = targetRect.contains(event.x, event.y)
        if (config.outsideTouchable && !onTarget) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) onClick(onTarget)
        return true
    }

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val FIT_START = 32
        const val FIT_END = 48
    }
}
