/*
 * Implements the adapter's item-checked callback and ignores every position it receives.
 */
package app.manager.installtime

import app.cleanup.appmanager.AppManagerAdapter

class NoOpPositionListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {
    }
}
