/*
 * Holds the two views of one document sort page, found by id once when the binding is built; the
 * layout has no bound variables, so a rebind has nothing to do.
 */
package app.media.cleanup.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.media.cleanup.R

/** Binding of cleanup_fragment_document_sort_clean: one document page: its select-all button and its list. */
class DocumentSortBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The fields are non-null, so a layout without these ids makes construction throw
     * NullPointerException.
     */
    @JvmField val selectButton: View = root.findViewById(R.id.selectButton)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
