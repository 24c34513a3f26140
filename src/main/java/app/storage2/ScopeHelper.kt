/*
 * Runs a suspend block on a lazily created IO scope and prints any failure's stack trace instead
 * of rethrowing it. The block's result is discarded.
 */
package app.storage2

import base.coroutine.scope.ext.scopeIO
import kotlinx.coroutines.launch

internal object ScopeHelper {
    private val scope by lazy {
        scopeIO()
    }

    fun <T> launch(
        block: suspend () -> T
    ) = scope.launch {
        runCatching {
            block()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
