package app.console

/**
 * Stateless callback that ignores the Int it receives.
 */
object IntNoopLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
