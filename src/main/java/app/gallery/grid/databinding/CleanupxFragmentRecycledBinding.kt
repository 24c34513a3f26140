package app.gallery.grid.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R

/**
 * Binding of cleanupx_fragment_recycled: one page of the recycle bin, its title, count of checked items and
 * select-all box, its grid, and the text shown when the page is empty.
 */
class CleanupxFragmentRecycledBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val headerText: TextView = root.findViewById(R.id.headerText)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val countView: TextView = root.findViewById(R.id.countView)
    @JvmField val selectAllCheckbox: View = root.findViewById(R.id.selectAllCheckbox)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val emptyLayout: View = root.findViewById(R.id.emptyLayout)
    @JvmField val emptyView: View = root.findViewById(R.id.emptyView)
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val retryView: View = root.findViewById(R.id.retryView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
