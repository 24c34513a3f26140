/*
 * A one-method callback that takes a single value, which may be null.
 */
package common.lib.core.function

fun interface Consumer<T> {
    fun accept(value: T?)
}
