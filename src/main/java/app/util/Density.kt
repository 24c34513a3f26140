package app.util

import android.content.Context

/** Density-independent pixels to pixels on the context's display, rounded. */
fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
