package app.progress.control

/**
 * 小数值转换器
 */
interface DecimalConverter {

    fun getUnits(): List<oo0Oo0oo.o0O00o0.o0o000O0>

    fun codeOf(decimal: Float): Int

    fun indexOf(decimal: Float): Int
}
