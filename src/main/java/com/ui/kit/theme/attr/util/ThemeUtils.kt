package com.ui.kit.theme.attr.util

import android.content.Context
import android.util.TypedValue

/** Reads values of the app's theme. */
object ThemeUtils {

    /** The resource of the theme's primary colour, the background of a page's bar; none (0) when the theme has none. */
    @JvmStatic
    fun getBackgroundRes(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)) value.resourceId else 0
    }
}
