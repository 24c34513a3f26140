/*
 * Looks up the album list view by id once at construction and exposes it. With no variables to
 * bind, every binding hook does nothing.
 */
package app.gallery.grid.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R

/** Binding of cleanupx_dialog_album: the album picker's list. */
class AlbumDialog(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * findViewById runs in the constructor; if the root has no R.id.recyclerView, assigning null
     * to this non-null property throws there.
     */
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
