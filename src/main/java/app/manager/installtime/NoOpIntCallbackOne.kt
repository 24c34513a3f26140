/*
 * Item-checked listener whose callback ignores the position and does nothing.
 */
package app.manager.installtime

import app.cleanup.appmanager.AppManagerAdapter

class NoOpIntCallbackOne : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {
    }
}
