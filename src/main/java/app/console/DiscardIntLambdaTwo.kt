/*
 * Int callback that ignores its argument and does nothing at all.
 */
package app.console

object DiscardIntLambdaTwo : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
