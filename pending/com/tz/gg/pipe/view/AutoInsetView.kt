/*
 * A placeholder view whose measured height equals the system window's top inset. When insets are
 * dispatched to it, it copies the four system-window insets into systemInsets and requests a new
 * layout if its height no longer matches. onMeasure then reads the stored top value, so the view
 * reserves exactly that much vertical space.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.router.core.base.internal.util.ActivityRouter
import app.util.text.codec.StringDecoder
import app.logging.core.base.impl.writer.ErrorLogger
import guard.text.StringCipher

/**
 * 用于系统 inset 占位的辅助view
 */
class AutoInsetView : View {

    /**
     * 系统 inset
     */
    @JvmField
    val systemInsets = Rect()

    /**
     * Only a positive top inset counts as already captured. While top stays 0, each later dispatch
     * reads the insets again, and the same insets object is returned unchanged in every case.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {

        if (systemInsets.top > 0) {
            // 已经赋值过了
            return insets
        }

        // 统计系统的insets
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        // The diagnostic message is built and logged only when level 1 is loggable.
        if (ActivityRouter.isLoggable(1)) {
            val msg =
                    (StringDecoder.decode(byteArrayOf(), 98) + systemInsets + StringDecoder.decode(byteArrayOf(), 65) + hashCode() + StringCipher.decode(byteArrayOf(), 113) + insets.isConsumed)
            ErrorLogger.log(msg.toString())
        }
        // A new layout pass is needed because onMeasure takes its height from systemInsets.top.
        // For example, if top becomes 72 while the measured height is 0, a new layout is
        // requested.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    /**
     * 高度取系统 inset 的顶部高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)
        // The width is the spec size whatever its mode, and the height is the stored top inset.
        // With top 72 and a 1080 width spec, the view measures 1080 by 72.
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 236)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


}
