/*
 * Turns a byte count into display text; formatValue and formatUnit each recompute the same step,
 * so the number and its unit always agree.
 */
package base.common.util.size

import java.util.Locale

/** Formats a byte count for display as a number ([formatValue]) and its unit ([formatUnit]), in steps of 1024. */
class SizeFormatter {

    /**
     * Counts divisions by 1024, capped at TB; negative counts count as 0, so 1536 gives 1 (KB).
     */
    private fun step(bytes: Long): Int {
        var size = bytes.coerceAtLeast(0L).toDouble()
        var index = 0
        while (size >= 1024 && index < UNITS.size - 1) {
            size /= 1024
            index++
        }
        return index
    }

    fun formatValue(bytes: Long): String {
        val index = step(bytes)
        var size = bytes.coerceAtLeast(0L).toDouble()
        repeat(index) { size /= 1024 }
        // Bytes print as a whole number, other units with one decimal: 1536 gives "1.5".
        return if (index == 0) size.toLong().toString() else String.format(Locale.US, "%.1f", size)
    }

    fun formatUnit(bytes: Long): String = UNITS[step(bytes)]

    fun formatSize(bytes: Long): String = formatValue(bytes) + formatUnit(bytes)

    companion object {
        private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

        @JvmStatic
        val instance: SizeFormatter by lazy { SizeFormatter() }
    }
}
