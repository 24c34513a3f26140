/*
 * Shows gallery bucket entries in a RecyclerView. onCreateViewHolder inflates the bucket item
 * layout and wraps it in a BucketViewHolder. Its init step sets up a debounced click handler, and
 * bindData fills the thumbnail, title and check icon from one GalleryEntry. The thumbnail is
 * loaded through Glide only when the entry's label is non-null and non-empty. Otherwise a
 * placeholder view takes the place of the image area.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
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

    inner class BucketViewHolder(view: View) : BindingAdapter.BindingViewHolder<Any, ViewDataBinding>(view) {
        init {

            // The listener and layoutPosition are both read when the click happens, not when the
            // holder is created. So a listener set later still receives clicks, and a moved row
            // reports its current index. The item is looked up in adapter.items at that index and
            // cast to GalleryEntry.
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
            val transformed = RequestOptions().transform(roundedCorners)
            // Every item gets 8dp rounded corners and is decoded at a fixed 300dp square, whatever
            // size the thumbnail view is measured at.
            val requestOptions = transformed.override(DpUtils.dp2px(300f), DpUtils.dp2px(300f))
            // Without a cover path the placeholder view is shown instead of the image.
            if (galleryEntry.label != null && !galleryEntry.label!!.isEmpty()) {
                (mBinding as BucketItemBinding).placeholderView.visibility = View.GONE
                (mBinding as BucketItemBinding).imageLayout.visibility = View.VISIBLE
                // The same drawable serves as both loading placeholder and error image, so a
                // failed load looks the same as one still in progress.
                Glide.with((mBinding as BucketItemBinding).thumbnail).asBitmap().load(galleryEntry.label).apply(requestOptions)
                    .placeholder(DrawableIds.cleanup_gallery_images_placeholder)
                    .error(DrawableIds.cleanup_gallery_images_placeholder)
                    .into((mBinding as BucketItemBinding).thumbnail)
            } else {
                (mBinding as BucketItemBinding).placeholderView.visibility = View.VISIBLE
                (mBinding as BucketItemBinding).imageLayout.visibility = View.GONE
            }

            (mBinding as BucketItemBinding).titleText.text = galleryEntry.value
            // Visibility is set in both branches because holders are reused. Setting it only on
            // one side would let a row keep the previous item's check icon.
            if (galleryEntry.hasUrl()) {
                (mBinding as BucketItemBinding).checkIcon.visibility = View.VISIBLE
            } else {
                (mBinding as BucketItemBinding).checkIcon.visibility = View.GONE
            }
        }
    }
}
