package com.base.lib.core.common.drawable.shape

import android.graphics.drawable.ColorDrawable

/** A drawable of one colour whose intrinsic width and height are [size] pixels (a divider line, a dot). */
class SolidColorDrawable(private val size: Int) : ColorDrawable() {
    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size
}
