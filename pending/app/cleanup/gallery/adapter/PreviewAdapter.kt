package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.binding.PreviewBinding
import app.gallery.model.MediaItem
import app.cleanup.network.ui.debounceClicks
import app.ui.base2.BindingAdapter
import oOOO00o.oo0Oo0OO.oO0O0o00.OooOoO
import stringguard.runtime.TextDecoder

class PreviewAdapter : BindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)
        return PreviewViewHolder(itemView)
    }

    inner class PreviewViewHolder(itemView: View) : BindingViewHolder<PreviewBinding>(itemView) {
        init {
            itemView.debounceClicks {
                onItemClickListener?.onItemClick(
                    it,
                    getLayoutPosition(),
                    this@PreviewAdapter.adapter.items[getLayoutPosition()] as MediaItem
                )
            }
        }

        override fun bindData(data: Any?) {
            val item = data as MediaItem
            OooOoO.oOOO00o(binding.imageView)
                .OOOO0O0(item.subtitle)
                .oo0ooooo(0.33f)
                .OooOoO()
                .oO0OOooO(binding.imageView)
            // the overlay is shown only for items whose url equals the marker value
            if (item.url == TextDecoder.decode(byteArrayOf(), 24)) {
                binding.overlayView.visibility = View.VISIBLE
            } else {
                binding.overlayView.visibility = View.GONE
            }
        }
    }
}
