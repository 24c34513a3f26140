/*
 * Both intrinsic sizes equal size, so a list decoration that reads them reserves that many pixels;
 * drawing, alpha and colour filter go to divider, and with no divider it draws nothing.
 */
package app.base.core.lib.common.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider of [size] pixels that draws [divider] over its bounds. */
class SpacingDecoration(private val size: Int) : Drawable() {
    var divider: Drawable? = null

    override fun getIntrinsicHeight(): Int = size

    override fun getIntrinsicWidth(): Int = size

    override fun draw(canvas: Canvas) {
        divider?.let {
            // Stretched to these bounds on each draw.
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        divider?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        divider?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
