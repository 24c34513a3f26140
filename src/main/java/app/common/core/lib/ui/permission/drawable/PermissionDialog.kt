package app.common.core.lib.ui.permission.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/** A rounded rectangle background of the given colour ([colors] null: [color], -1 is white); its corner [radius] in px. */
class PermissionDialog(colors: ColorStateList?, color: Int) : GradientDrawable() {
    var radius: Float = 0f
        set(value) {
            field = value
            cornerRadius = value
        }

    init {
        if (colors != null) setColor(colors) else setColor(color)
    }
}
