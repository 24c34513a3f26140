/*
 * Converts dp to pixels, rounding half up for positive values: 10 dp at density 2.75 gives 27.5 +
 * 0.5, so 28.
 */
package common.util.ui.density

import android.content.Context

/** Screen density conversions. */
object ArrayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
