/*
 * Mirrors each emitted list of MediaItem into the host's items, then refreshes the host's tabs and
 * pushes the new contents to both adapters before redrawing them.
 */
package app.gallery.grid

import androidx.lifecycle.Observer
import app.gallery.model.MediaItem
import app.ui.GalleryHost

class GalleryListObserver(private val gallery: GalleryHost) : Observer<List<MediaItem>> {

    override fun onChanged(data: List<MediaItem>) {
        // Clearing and refilling changes the existing list in place, so an empty emission leaves
        // items empty and both adapters receive that empty list.
        gallery.items.clear()
        data.forEach { imageBean: MediaItem ->
            gallery.items.add(imageBean)
        }
        gallery.refreshTabs()
        gallery.tabAdapter.updateItems(gallery.items)
        gallery.pageAdapter.updateItems(gallery.items)
        gallery.tabAdapter.notifyDataSetChanged()
        gallery.pageAdapter.notifyDataSetChanged()
    }

}
