package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bumptech.glide.Glide
import app.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.bumptech.glide.request.RequestOptions
import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter
import app.net.DpUtils
import app.cleanup.gallery.DrawableIds
import app.gallery.grid.LayoutIds
import app.cleanup.gallery.databinding.BucketItemBinding
import app.gallery.model.GalleryEntry

class BucketAdapter : BindingAdapter<GalleryEntry?>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_bucket, parent, false)
        return BucketViewHolder(view)
    }

    inner class BucketViewHolder(view: View) : BindingViewHolder(view) {
        init {

            this.itemView.debounceClicks { view ->
                if (onItemClickListener != null) {
                    val layoutPosition = this.layoutPosition
                    val adapter = this@BucketAdapter.adapter
                    val t = adapter.items[layoutPosition] as GalleryEntry
                    onItemClickListener!!.onItemClick(view, layoutPosition, t)
                }
            }
        }

        public override fun bindData(t: Any) {
            val galleryEntry = t as GalleryEntry
            val roundedCorners = RoundedCorners(DpUtils.dp2px(8f))
            val transformed = RequestOptions().transform(roundedCorners, true)
            val requestOptions = transformed.override(DpUtils.dp2px(300f), DpUtils.dp2px(300f))
            // Without a cover path the placeholder view is shown instead of the image.
            if (galleryEntry.label != null && !galleryEntry.label!!.isEmpty()) {
                (binding as BucketItemBinding).placeholderView.visibility = View.GONE
                (binding as BucketItemBinding).imageLayout.visibility = View.VISIBLE
                Glide.with((binding as BucketItemBinding).thumbnail).o0o000O0().load(galleryEntry.label).apply(requestOptions)
                    .o00O0o0O(DrawableIds.cleanup_gallery_images_placeholder)
                    .OOOO0O0(DrawableIds.cleanup_gallery_images_placeholder)
                    .into((binding as BucketItemBinding).thumbnail)
            } else {
                (binding as BucketItemBinding).placeholderView.visibility = View.VISIBLE
                (binding as BucketItemBinding).imageLayout.visibility = View.GONE
            }

            (binding as BucketItemBinding).titleText.text = galleryEntry.value
            if (galleryEntry.hasUrl()) {
                (binding as BucketItemBinding).checkIcon.visibility = View.VISIBLE
            } else {
                (binding as BucketItemBinding).checkIcon.visibility = View.GONE
            }
        }
    }
}
