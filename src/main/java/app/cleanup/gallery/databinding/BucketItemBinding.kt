/*
 * Exposes an album row's views: a placeholder, the frame holding the cover thumbnail, the video
 * mark and the name, all found by id once at construction.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanupx_item_bucket: an album's cover (or its placeholder), name and video mark. */
class BucketItemBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Typed as a plain View, so callers reach it only through View members, not through image
     * setters.
     */
    @JvmField val placeholderView: View = root.findViewById(R.id.placeholderView)
    @JvmField val imageLayout: FrameLayout = root.findViewById(R.id.imageLayout)
    @JvmField val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    @JvmField val checkIcon: TextView = root.findViewById(R.id.checkIcon)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)

    /**
     * Requests a rebind that does nothing, since executeBindings is empty.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
