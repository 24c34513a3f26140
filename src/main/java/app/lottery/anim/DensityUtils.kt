/*
 * Converts dp to pixels using the display metrics of the application context held by
 * AppComponentHolder.
 */
package app.lottery.anim

import android.util.TypedValue
import app.base.lib.di.component.holder.AppComponentHolder

/**
 * Density utilities.
 */
object DensityUtils {

    /**
     * Convert DP to PX.
     */
    fun dp2px(dp: Float): Float {
        // Scales by display density, e.g. 10 dp at density 2.0 gives 20f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppComponentHolder.baseAppComponent.context().resources.displayMetrics
        )
    }
}
