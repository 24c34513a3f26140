/*
 * Clicking a Slot row flips its selection, then sets the group's pinned flag to whether all of its
 * entries are now selected, and asks the view model to rebuild the list.
 */
package app.junk.detail.ui

import android.view.View
import app.junk.JunkSectionGroup.Slot
import app.ui.base.BaseItemAdapter
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class GroupCheckListener(val owner: JunkDetailFragment) : BaseItemAdapter.OnItemClickListener<Slot> {
    override fun onItemClick(v: View?, position: Int, item: Slot) {
        val section = item as Slot
        val viewModel = JunkDetailFragment.viewModelOf(owner)
        section.selected = !section.selected
        val group = section.config
        var all = true
        // return@forEach only skips to the next entry, and null entries leave all true, so the
        // group becomes pinned.
        group.entries?.forEach {
            if (!it.selected) {
                all = false
                return@forEach
            }
        }
        group.pinned = all
        viewModel.refreshItems()
    }
}
