/*
 * Reruns the refresh check when AppProxy is enabled, then passes only if nothing is pending.
 */
package app.network.refresh

import app.debug.cache.AppProxy
import app.time.sync.TimePredicate

class ThrottlePolicy : TimePredicate {
    override fun test(p: Long): Boolean {
        if (AppProxy.enabled)
            RefreshState.refresh(p)
        return !RefreshState.pending.get()
    }
}
