/*
 * Forwards a preview row's action-view click to the adapter's item listener, passing the row's
 * current layout position and the RecycledItem stored there; does nothing when no listener is set.
 */
package app.cleanup.gallery.adapter

import android.view.View
import app.gallery.recycle.model.RecycledItem

class GalleryItemClickListener(val holder: GalleryPreviewAdapter.GalleryPreviewViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val onItemClickListener = holder.adapter.onItemClickListener
        if (onItemClickListener != null) {
            val layoutPosition = holder.layoutPosition
            val item = holder.adapter.adapter.items.get(layoutPosition) as RecycledItem
            onItemClickListener.onItemClick(v, layoutPosition, item)
        }
    }
}
