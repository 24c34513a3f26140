/*
 * Counts days since a timestamp, rounding any partial day up; null yields 0.
 */
package app.ui.text

object DateUtils {
    @JvmStatic
    fun daysSince(timeMillis: Long?): Int {
        return if (timeMillis == null) 0 else {
            val diff = System.currentTimeMillis() - timeMillis
            Math.ceil(diff.toDouble() / (1000f * 60 * 60 * 24)).toInt()
        }
    }
}
