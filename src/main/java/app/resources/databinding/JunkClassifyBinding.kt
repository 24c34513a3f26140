/*
 * Finds the junk category row's title, size text and select box once, at construction, and exposes
 * them as Java fields. No variables are bound, so hasPendingBindings is always false and
 * executeBindings does nothing.
 */
package app.resources.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.resources.R

/** Binding of cleanup_item_junk_classify: one junk category: its name, size and select box. */
class JunkClassifyBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * A missing id makes construction throw, because these properties are non-null.
     */
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val selectBox: ImageView = root.findViewById(R.id.selectBox)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
