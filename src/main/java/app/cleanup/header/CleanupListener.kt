package app.cleanup.header

import android.view.View
import app.model.connection.EntryRecord
import app.ui.base.BaseItemAdapter

/** A detail row's tap: hands the entry to the container's selection. */
class CleanupListener(private val container: JunkContainerView) : BaseItemAdapter.OnItemClickListener<EntryRecord> {
    override fun onItemClick(view: View?, position: Int, item: EntryRecord) {
        container.onItemSelected(item)
    }
}
