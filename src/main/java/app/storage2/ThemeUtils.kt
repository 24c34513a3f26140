@file:JvmName("ThemeUtils")

package app.storage2

import android.content.Context
import android.util.TypedValue
import app.R

/**
 * A helper method that resolves the colorPrimary attribute from
 * the current theme.
 */
fun resolveColorPrimary(context: Context): Int {
    val attrColorPrimary: Int = R.attr.colorPrimary
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrColorPrimary, typedValue, true)
    val colorAccent: Int = typedValue.resourceId
    return if (colorAccent == 0) {
        // Fall back on the colorPrimary color resource in case
        // the attribute wasn't set on the theme
        R.color.colorPrimary
    } else {
        colorAccent
    }
}
