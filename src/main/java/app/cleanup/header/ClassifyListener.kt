package app.cleanup.header

import android.view.View
import app.model.connection.TaskOptions
import app.ui.base.BaseItemAdapter

/** A junk group's check box: turns the group's choice over and hands it to the container's toggle. */
class ClassifyListener(private val container: JunkContainerView) : BaseItemAdapter.OnItemClickListener<TaskOptions> {
    override fun onItemClick(view: View?, position: Int, item: TaskOptions) {
        item.enabled = !item.enabled
        container.onToggle(item.enabled, item)
        container.junkAdapter.notifyItemChanged(position)
    }
}
