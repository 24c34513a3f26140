/*
 * Shows MediaItems in the preview layout with the same holder flow as the gallery grid: the
 * subtitle is loaded as an image without forcing a bitmap, a decoded value decides the overlay,
 * and debounced clicks pass on the item at the layout position.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding as PreviewBinding
import app.gallery.model.MediaItem
import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter
import com.bumptech.glide.Glide
import stringguard.runtime.TextDecoder

class PreviewAdapter : BindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        val itemView = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)
        return PreviewViewHolder(itemView)
    }

    inner class PreviewViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<Any?, PreviewBinding>(itemView) {
        init {
            itemView.debounceClicks {
                // The cast assumes adapter.items holds a MediaItem at this position; any other
                // type throws ClassCastException.
                onItemClickListener?.onItemClick(
                    it,
                    getLayoutPosition(),
                    this@PreviewAdapter.adapter.items[getLayoutPosition()] as MediaItem
                )
            }
        }

        override fun bindData(data: Any?) {
            val item = data as MediaItem
            // Without asBitmap, Glide picks the decoded type from the source, so an animated image
            // can play here.
            Glide.with(mBinding.imageView)
                .load(item.subtitle)
                .thumbnail(0.33f)
                .centerCrop()
                .into(mBinding.imageView)
            // the overlay is shown only for items whose url equals the marker value
            if (item.url == TextDecoder.decode(byteArrayOf(), 24)) {
                mBinding.overlayView.visibility = View.VISIBLE
            } else {
                // Visibility is set in both branches because a recycled holder would otherwise
                // keep the previous item's overlay state.
                mBinding.overlayView.visibility = View.GONE
            }
        }
    }
}
