/*
 * Holds one nullable value, null until assigned. getOrNull returns that field as is.
 */
package app.api.core

abstract class ValueHolder<T> {
    @JvmField
    var value: T? = null

    fun getOrNull(): T? = value
}
