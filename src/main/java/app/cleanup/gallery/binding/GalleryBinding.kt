/*
 * Exposes a gallery grid cell's image view and the text view over it, each found by id once when
 * the binding is built.
 */
package app.cleanup.gallery.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanupx_item_gallery: one image or video of the gallery grid and its video mark. */
class GalleryBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val imageView: ImageView = root.findViewById(R.id.imageView)
    @JvmField val overlayView: TextView = root.findViewById(R.id.overlayView)

    /**
     * Only requests a rebind; executeBindings is empty, so the views keep whatever values callers
     * set.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
