/*
 * Exposes a document row's type icon, name, size text, select button and check box, each looked up
 * by id once when the binding is built.
 */
package app.cleanup.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanup_item_child_document: one document of the document clean-up list: type icon, name, size and its select button. */
class CleanupItemViews(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    /**
     * The select button and check box are plain Views found by their own ids, so the layout must
     * hold both.
     */
    @JvmField val selectButton: View = root.findViewById(R.id.selectButton)
    @JvmField val checkBox: View = root.findViewById(R.id.checkBox)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
