/*
 * Single-method callback with no arguments and no result.
 */
package app.ui.callback

fun interface Callback2 {
    fun execute()
}
