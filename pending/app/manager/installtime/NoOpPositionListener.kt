package app.manager.installtime

import app.cleanup.appmanager.AppManagerAdapter

class OnItemCheckedListenerImpl : AppManagerAdapter.NoOpPositionListener {
    override fun onItemChecked(position: Int) {
    }
}
