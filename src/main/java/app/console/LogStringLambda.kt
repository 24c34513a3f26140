/*
 * String function returning its argument unchanged, with a nullable result type.
 */
package app.console

object LogStringLambda : (String) -> String? {
    override fun invoke(k: String): String? = k
}
