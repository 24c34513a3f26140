/*
 * Rounds a float to the nearest int; NaN throws, ties round up.
 */
package lib.base.util.common

import kotlin.math.roundToInt

/** Number helpers. */
object ArrayUtils {
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()
}
