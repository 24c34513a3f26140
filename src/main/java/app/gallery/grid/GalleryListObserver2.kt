/*
 * Mirrors each observed list of gallery entries into the host's preview adapter. On the first
 * update it creates that adapter, attaches it and gives it a drag callback tied to this observer.
 */
package app.gallery.grid

import androidx.lifecycle.Observer
import app.gallery.model.GalleryEntry
import app.recycle.dialog.PreviewAdapter
import app.ui.GalleryHost

class GalleryListObserver2<T>(
    val galleryView: GalleryHost,
) : Observer<T> {

    override fun onChanged(value: T) {
        val list = value as List<GalleryEntry>
        var adapter = galleryView.adapter
        if (adapter == null) {
            adapter = PreviewAdapter()
            galleryView.adapter = adapter
            adapter.dragCallback = GalleryDragCallback(this)
        }
        if (adapter != null) {
            // The adapter's own item list is refilled in place and submitted, then a full rebind
            // is forced because the submitted list is that same instance.
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.listAdapter().submitList(adapter.items)
            adapter.listAdapter().notifyDataSetChanged()
        }
    }
}
