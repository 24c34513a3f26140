/*
 * Holds the gallery screen's views, each found by id in the root once when the binding is made. No
 * variables are bound, so invalidateAll only schedules a rebind that has nothing to apply, and
 * hasPendingBindings always reports false.
 */
package app.gallery.grid.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R

/** Binding of cleanupx_activity_gallery: close and album buttons, the page list, the thumbnail strip, the status line. */
class CleanupxActivityGalleryBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each lookup must find its view: a missing id makes the non-null property throw during
     * construction, before any later field is set.
     */
    @JvmField val closeButton: TextView = root.findViewById(R.id.closeButton)
    @JvmField val albumButton: TextView = root.findViewById(R.id.albumButton)
    @JvmField val previewList: RecyclerView = root.findViewById(R.id.previewList)
    @JvmField val thumbnailList: RecyclerView = root.findViewById(R.id.thumbnailList)
    @JvmField val emptyView: TextView = root.findViewById(R.id.emptyView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
