/*
 * Declares enabled-state access, per-attempt timeouts, a suspending flag lookup, and flag-to-code
 * mapping.
 */
package app.api.core.switching

interface Switchable {

    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun timeoutFor(attempt: Int): Long

    suspend fun awaitFlag(): Boolean

    fun resolveCode(flag: Boolean): Int
}
