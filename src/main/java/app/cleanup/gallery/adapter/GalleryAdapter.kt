/*
 * Shows MediaItems as grid cells: each holder loads the item's subtitle as an image, sets an
 * overlay by comparing the item's url with a decoded value, and passes on debounced clicks with
 * the item found at the layout position.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.binding.GalleryBinding
import app.gallery.model.MediaItem
import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter
import app.text.cipher.codec.StringDecoder
import com.bumptech.glide.Glide

class GalleryAdapter : BindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the returned view itself.
        val itemView = inflater.inflate(LayoutIds.cleanupx_item_gallery, parent, false)
        return GalleryViewHolder(itemView)
    }

    inner class GalleryViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<Any?, GalleryBinding>(itemView) {
        init {
            // The listener is set once per holder, so the position is read at click time and a
            // reused holder reports its current row.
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
            // asBitmap decodes a still bitmap; thumbnail(0.33f) first shows a copy at a third of
            // the size until the full image arrives.
            Glide.with(mBinding.imageView)
                .asBitmap()
                .load(item.subtitle)
                .thumbnail(0.33f)
                .centerCrop()
                .into(mBinding.imageView)
            // the overlay is shown only for items whose url equals the marker value
            if (item.url == StringDecoder.decode(byteArrayOf(), 37)) {
                mBinding.overlayView.visibility = View.VISIBLE
            } else {
                // Both branches set visibility because holders are reused; without the GONE case a
                // cell could keep an earlier item's overlay.
                mBinding.overlayView.visibility = View.GONE
            }
        }
    }
}
