/*
 * Exposes a recycle bin cell's thumbnail, video mark, days text, item layout and check box, each
 * found by id once when the binding is built.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanupx_item_recycled: a recycled file's thumbnail, video mark, days in the bin and check box. */
class RecycledItemBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    @JvmField val hiddenIcon: TextView = root.findViewById(R.id.hiddenIcon)
    @JvmField val dateText: TextView = root.findViewById(R.id.dateText)
    /**
     * The item layout and check box are plain Views, so callers reach them only through View
     * members such as visibility, selection or click listeners.
     */
    @JvmField val itemLayout: View = root.findViewById(R.id.itemLayout)
    @JvmField val checkbox: View = root.findViewById(R.id.checkbox)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
