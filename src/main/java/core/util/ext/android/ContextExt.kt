package core.util.ext.android

import android.content.Context
import common.util.ui.density.ArrayUtils

/** [value] dp in pixels on [context]'s screen. */
fun dp(context: Context, value: Int): Int = ArrayUtils.dp2px(context, value)

/** A value made by [initializer] on first use. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
