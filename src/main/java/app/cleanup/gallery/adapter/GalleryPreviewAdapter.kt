/*
 * Binds RecycledItem rows into a RecyclerView preview list. Each holder loads the item's path with
 * Glide. It shows an action view only when the display name equals a decoded constant. Clicks on
 * that view reach the adapter's item listener through GalleryItemClickListener.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding
import app.gallery.recycle.model.RecycledItem
import app.ui.base2.BindingAdapter
import app.common.security.strings.StringCipher
import com.bumptech.glide.Glide

class GalleryPreviewAdapter : BindingAdapter<RecycledItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(LayoutIds.cleanupx_item_gallery_preview, parent, false)
        return GalleryPreviewViewHolder(inflate)
    }

    inner class GalleryPreviewViewHolder(view: View) : BindingAdapter.BindingViewHolder<RecycledItem, ViewDataBinding>(view) {
        /**
         * Exposes the outer adapter so GalleryItemClickListener can reach its listener and its
         * item list.
         */
        val adapter: GalleryPreviewAdapter get() = this@GalleryPreviewAdapter

        override fun bindData(data: RecycledItem) {
            val binding = mBinding as CleanupxItemGalleryPreviewBinding
            // Glide first shows a thumbnail at 0.33 of full size, then the centre-cropped full
            // image.
            Glide.with(binding.previewImage).load(data.path)
                .thumbnail(0.33f).centerCrop().into(binding.previewImage)
            if (data.displayName == StringCipher.decrypt(byteArrayOf(), 177)) {
                binding.actionView.visibility = View.VISIBLE
                binding.actionView.setOnClickListener(GalleryItemClickListener(this))
            } else {
                // Set explicitly because a reused holder can still show VISIBLE from an earlier
                // item.
                binding.actionView.visibility = View.GONE
            }
        }
    }
}
