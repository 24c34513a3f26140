/*
 * Returns a new opaque light gray (0xFFC8C8C8) drawable on each call, which the point list uses as
 * its divider.
 */
package com.vellafen.module.cleanup.ui.point

import com.base.lib.core.common.drawable.shape.SolidColorDrawable

object ColorProvider : () -> SolidColorDrawable {
    override fun invoke(): SolidColorDrawable {
        return SolidColorDrawable(1).apply {
            color = 0xFFC8C8C8.toInt()
        }
    }
}
