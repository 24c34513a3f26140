/*
 * Exposes a preview page's two image views, the play button and the video mark, each looked up by
 * id once when the binding is built. Nothing is bound to data.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanupx_item_gallery_preview: one page of the preview (its image), its play button and video mark. */
class CleanupxItemGalleryPreviewBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val previewImage: ImageView = root.findViewById(R.id.previewImage)
    @JvmField val imageView: ImageView = root.findViewById(R.id.imageView)
    @JvmField val actionView: TextView = root.findViewById(R.id.actionView)
    @JvmField val overlayView: TextView = root.findViewById(R.id.overlayView)

    override fun invalidateAll() = requestRebind()

    /**
     * Always false: no bound variables exist, so there is never work waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
