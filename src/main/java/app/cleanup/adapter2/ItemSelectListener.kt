/*
 * Toggles the item in the shared SelectionManager on click, then has the owning adapter rebind
 * that row so its checkbox redraws.
 */
package app.cleanup.adapter2

import android.view.View
import app.media.MediaItem
import app.ui.selection.SelectionManager

class ItemSelectListener(
    val holder: CleanupChildAdapter.ChildViewHolder, val item: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionManager.getInstance().toggleItem(item)
        holder.owner.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
