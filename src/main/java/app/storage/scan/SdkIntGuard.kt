/*
 * Returns 1301 until AppProxy is initialized, then the given value.
 */
package app.storage.scan

import app.debug.cache.AppProxy

object SdkIntGuard {
    fun valueOrFallback(value: Int): Int {
        return if (!AppProxy.isInitialized) {
            1301
        } else {
            value
        }
    }
}
