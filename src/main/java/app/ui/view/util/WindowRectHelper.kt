/*
 * Builds a rect for a view from its window location wrapped into the real display size, sized by
 * its measured dimensions and shifted back by the given offsets.
 */
package app.ui.view.util

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import TelreVex.codec.StringDecoder

/**
 * Helper class for handling view rect calculations relative to the window
 */
object WindowRectHelper {
    @JvmStatic
    fun getWindowRect(view: View, dx: Int, dy: Int): Rect {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)

        val windowManager = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 200)) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getRealMetrics(metrics)
        val w = metrics.widthPixels

        val viewManager = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 147)) as WindowManager
        val hMetrics = DisplayMetrics()
        viewManager.getDefaultDisplay().getRealMetrics(hMetrics)
        val h = hMetrics.heightPixels
        // Wrap the window location into the screen bounds
        var left = loc[0] % w
        // Kotlin's % keeps the dividend's sign, so -30 with w 1080 stays -30 and becomes 1050
        // here.
        if (left < 0) left += w
        var top = loc[1] % h
        if (top < 0) top += h

        val rect = Rect()
        // The measured size is zero until the view has been measured, which gives an empty rect.
        rect.set(left, top, left + view.measuredWidth, top + view.measuredHeight)
        // Negated offsets move the rect left and up: dx 10 takes left 100 to 90.
        rect.offset(-dx, -dy)

        return rect
    }
}
