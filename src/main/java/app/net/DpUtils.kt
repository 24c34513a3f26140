/*
 * Converts dp to pixels using the app context's screen density.
 */
package app.net

import app.core.base.AppComponentHolder

/** dip转换px  */
object DpUtils {
    fun dp2px(dp: Float): Int {
        val appComponent = AppComponentHolder.baseAppComponent
        val scale: Float = appComponent.context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds the result, e.g. 10dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (dp * scale + 0.5f).toInt()
    }
}
