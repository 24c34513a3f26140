package app.common.core.utils.storage.size

import android.content.Context
import android.util.TypedValue

/** The clean-up header's backgrounds. */
object SizeFormatter {
    /** The theme's primary colour resource, the header's background while the junk is healthy. */
    @JvmStatic
    fun themeBackground(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.resourceId
    }
}
