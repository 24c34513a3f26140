/*
 * Copies a tapped gallery entry's value and key into the owner's gallery view, picks a label from
 * the entry's URL, then refreshes the gallery so it shows the new selection.
 */
package app.gallery.grid

import android.view.View
import app.gallery.model.GalleryEntry
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.ui.base.BaseItemAdapter

class GalleryDragCallback(private val owner: GalleryListObserver2<*>) : BaseItemAdapter.OnItemClickListener<GalleryEntry> {
    override fun onItemClick(view: View?, position: Int, item: GalleryEntry) {
        val g = owner.galleryView
        g.selectedValue = item.value
        // The first matching branch wins, so an entry whose URL passes the contains check gets
        // that label even when hasUrl is also true.
        g.selectedLabel = when {
            item.url.contains(Base64Decoder.decodeWithKey(byteArrayOf(), 193)) -> Base64Decoder.decodeWithKey(byteArrayOf(), 16)
            item.hasUrl() -> StringDecoder.decode(byteArrayOf(), 22)
            else -> Base64Decoder.decodeWithKey(byteArrayOf(), 8)
        }
        g.selectedKey = item.key
        g.refreshGallery()
    }

}
