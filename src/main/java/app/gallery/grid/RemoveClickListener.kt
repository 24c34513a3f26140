/*
 * Shows an action sheet with a decoded message; its first callback recycles the item at
 * currentIndex and its second does nothing.
 */
package app.gallery.grid

import android.view.View
import app.gallery.manager.RecycledManager as AdConfig
import app.gallery.preview.PreviewActivity
import app.gallery.preview.showActionSheet
import text.cipher.StringDecoder

class RemoveClickListener(val viewModel: PreviewActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val message = StringDecoder.decode(byteArrayOf(), 114)
        viewModel.showActionSheet(message, {
            // The index is read when the callback runs, not when the click happened.
            val galleryItem = viewModel.mediaItems[viewModel.currentIndex]
            AdConfig.getInstance().recycle(galleryItem)
        }, {})
    }
}
