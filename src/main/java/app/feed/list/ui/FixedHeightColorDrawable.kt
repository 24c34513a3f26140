/*
 * Solid color drawable whose intrinsic height is fixed at 2 pixels.
 */
package app.feed.list.ui

import android.graphics.drawable.ColorDrawable

class FixedHeightColorDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int {
        return 2
    }
}
