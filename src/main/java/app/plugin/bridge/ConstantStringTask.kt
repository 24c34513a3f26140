/*
 * Supplies one fixed string, produced by a decoding call, as a Callable.
 */
package app.plugin.bridge

import java.util.concurrent.Callable

object ConstantStringTask : Callable<String> {
    override fun call(): String {
        return o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 28)
    }
}
