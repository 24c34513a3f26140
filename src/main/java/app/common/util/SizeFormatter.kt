package app.common.util

import java.util.Locale

/**
 * Byte counts as text: the number ([formatValue], [formatSize]: one decimal above bytes), its unit ([formatUnit]),
 * or both ([format]).
 */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun scale(bytes: Long): Pair<Double, Int> {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return value to unit
    }

    fun formatValue(bytes: Long): String {
        val (value, unit) = scale(bytes)
        return if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
    }

    fun formatUnit(bytes: Long): String = units[scale(bytes).second]

    fun formatSize(bytes: Long): String = formatValue(bytes)

    fun format(bytes: Long): String = formatValue(bytes) + formatUnit(bytes)
}
