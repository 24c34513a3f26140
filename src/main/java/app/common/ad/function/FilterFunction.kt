/*
 * A one-method check that maps a value of type T to a result R.
 */
package app.common.ad.function

/** 一道过滤：对一个值给出判断结果 */
fun interface FilterFunction<T, R> {
    fun apply(adSlot: T): R
}
