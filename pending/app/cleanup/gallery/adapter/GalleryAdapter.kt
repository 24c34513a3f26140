package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.binding.GalleryBinding
import app.gallery.model.MediaItem
import app.cleanup.network.ui.debounceClicks
import app.ui.base2.BindingAdapter
import app.text.cipher.codec.StringDecoder
import oOOO00o.oo0Oo0OO.oO0O0o00.OooOoO

class GalleryAdapter : BindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(LayoutIds.cleanupx_item_gallery, parent, false)
        return GalleryViewHolder(itemView)
    }

    inner class GalleryViewHolder(itemView: View) : BindingViewHolder<GalleryBinding>(itemView) {
        init {
            itemView.debounceClicks {
                onItemClickListener?.onItemClick(
                    it,
                    getLayoutPosition(),
                    this@GalleryAdapter.adapter.items[getLayoutPosition()] as MediaItem
                )
            }
        }

        override fun bindData(data: Any?) {
            val item = data as MediaItem
            OooOoO.oOOO00o(binding.imageView)
                .o0o000O0()
                .o0O0ooOO(item.subtitle)
                .oo0ooooo(0.33f)
                .OooOoO()
                .oO0OOooO(binding.imageView)
            // the overlay is shown only for items whose url equals the marker value
            if (item.url == StringDecoder.decode(byteArrayOf(), 37)) {
                binding.overlayView.visibility = View.VISIBLE
            } else {
                binding.overlayView.visibility = View.GONE
            }
        }
    }
}
