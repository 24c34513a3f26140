/*
 * Listens for a Boolean value and, when BooleanGuard.isTrue accepts it, runs RefreshState.refresh
 * with timestamp zero.
 */
package app.network.refresh

import app.util.logic.core.BooleanGuard
import lib.lifecycle.Observer

object InstallClickListener : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val aBoolean = value as Boolean?
        if (BooleanGuard.isTrue(byteArrayOf(), 1, aBoolean)) {
            RefreshState.refresh(0)
        }
    }
}
