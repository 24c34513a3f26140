package app.gallery.grid

import android.view.View
import app.gallery.grid.recycle.AdConfig
import app.gallery.preview.PreviewActivity
import text.cipher.StringDecoder

class RemoveClickListener(val viewModel: PreviewActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val message = StringDecoder.decode(byteArrayOf(), 114)
        viewModel.showActionSheet(message, {
            val galleryItem = viewModel.mediaItems[viewModel.currentIndex]
            AdConfig.getInstance().recycle(galleryItem)
        }, {})
    }
}
