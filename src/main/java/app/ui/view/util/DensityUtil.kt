/*
 * Converts density-independent values to whole pixels with a scaled density.
 */
package app.ui.view.util

import android.content.Context
import app.runtime.reflect.access.ByteTextBuilder

object DensityUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds: 10 at 2.625 gives 26.75, so 26.
        return (dp * ByteTextBuilder.displayMetricsOf(byteArrayOf(), 155, context.applicationContext.resources).scaledDensity + 0.5f).toInt()
    }
}
