/*
 * Converts a whole dp count to pixels through DensityUtil's float conversion.
 */
package util.android.view.size

import android.content.Context
import app.ui.view.util.DensityUtil

/** Size helpers. */
object ArrayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = DensityUtil.dpToPx(context, dp.toFloat())
}
