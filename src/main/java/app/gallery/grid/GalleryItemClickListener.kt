/*
 * Forwards every item click from the gallery layout manager to the shared event dispatcher as one
 * fixed message, whatever item was clicked.
 */
package app.gallery.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import com.vellafen.gallery.view.GalleryLayoutManager

object GalleryItemClickListener : GalleryLayoutManager.OnItemClickListener {

    override fun onItemClick(recyclerView: RecyclerView, view: View, position: Int) {
        EventDispatcher.instance.onMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 105))
    }

}
