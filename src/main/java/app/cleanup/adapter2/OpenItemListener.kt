/*
 * Forwards a row click to the adapter's onItemClick with the item's path; a null path throws
 * NullPointerException.
 */
package app.cleanup.adapter2

import android.view.View
import app.media.MediaItem

class OpenItemListener(
    val holder: CleanupChildAdapter.ChildViewHolder, val item: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.owner.onItemClick?.invoke(item.path!!)
    }
}
