/*
 * Identity String function, used as the tag transform in PowerCfgSummaryFormatter.
 */
package app.console

object StringPassthroughLambda : (String) -> String {
    override fun invoke(k: String): String = k
}
