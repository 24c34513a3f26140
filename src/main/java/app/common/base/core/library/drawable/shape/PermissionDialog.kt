/*
 * A Drawable that fills its bounds with a single-colour rounded rectangle and applies alpha and
 * colour filters through its paint.
 */
package app.common.base.core.library.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A rounded rectangle filled with [color]; [radius] in pixels. */
class PermissionDialog(context: Context?, color: Int) : Drawable() {
    /**
     * The default radius is 8 dp: at density 2.0 it is 16 px, and with no context the density
     * counts as 1, giving 8 px.
     */
    var radius: Float = 8f * (context?.resources?.displayMetrics?.density ?: 1f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // The bounds are copied into the reused rect on every draw, so a resize shows without
        // allocating.
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
