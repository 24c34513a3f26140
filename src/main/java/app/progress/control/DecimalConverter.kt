/*
 * Contract for mapping a float decimal to unit ranges, codes and indexes.
 */
package app.progress.control

/**
 * 小数值转换器
 */
interface DecimalConverter {

    fun getUnits(): List<IntRange>

    fun codeOf(decimal: Float): Int

    fun indexOf(decimal: Float): Int
}
