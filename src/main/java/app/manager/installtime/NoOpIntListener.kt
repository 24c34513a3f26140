/*
 * Item-checked listener for AppManagerAdapter that ignores every position it receives.
 */
package app.manager.installtime

import app.cleanup.appmanager.AppManagerAdapter

class NoOpIntListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {
        // No-op
    }
}
