/*
 * A single listener object that sends the same decoded message to EventDispatcher whenever the
 * gallery layout reports an item selection.
 */
package app.gallery.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import com.vellafen.gallery.view.GalleryLayoutManager

object GallerySelectListener:GalleryLayoutManager.OnItemSelectedListener {
        override fun onItemSelected(parent: RecyclerView,
                              item: View?, position: Int) {
            // parent, item and position are unused, so the message never varies with the
            // selection.
            EventDispatcher.onMessage(Base64Decoder.decode(byteArrayOf(), 37))
        }
}
