/*
 * Single-method functional interface, so a lambda can supply the completion action.
 */
package app.ads.ui

fun interface CompletionCallback {
    fun onComplete()
}
