/*
 * Clicking a Playlist header on the check icon toggles pinned and copies it to each entry's
 * selected flag; any other click toggles visible instead, and both paths end with refreshItems.
 */
package app.junk.detail.ui

import android.view.View
import app.junk.JunkSectionGroup.Playlist
import app.junk.ResourceIds
import app.ui.base.BaseItemAdapter
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

class ItemClickListener(val owner: JunkDetailFragment) : BaseItemAdapter.OnItemClickListener<Playlist> {
    override fun onItemClick(v: View?, position: Int, item: Playlist) {
        val group = item as Playlist
        // A null view never matches the icon id, so it takes the visibility branch.
        if (v?.id == ResourceIds.item_check_iv) {
            val viewModel = JunkDetailFragment.viewModelOf(owner)
            group.pinned = !group.pinned
            group.entries?.forEach { section ->
                section.selected = group.pinned
            }
            viewModel.refreshItems()
        } else {
            val viewModel = JunkDetailFragment.viewModelOf(owner)
            group.visible = !group.visible
            viewModel.refreshItems()
        }
    }
}
