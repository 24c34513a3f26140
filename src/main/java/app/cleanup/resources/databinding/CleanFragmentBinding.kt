/*
 * Exposes the document clean screen's tabs, pager, share button and delete button, each looked up
 * by id once when the binding is built. The ids come from app.cleanup.resources.R.
 */
package app.cleanup.resources.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.cleanup.resources.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanup_fragment_document_clean: the document clean screen's tabs, pages, share and delete buttons. */
class CleanFragmentBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Typed non-null, so a layout lacking any of the four ids makes construction fail.
     */
    @JvmField val tabs: TabLayout = root.findViewById(R.id.tabs)
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    @JvmField val shareView: TextView = root.findViewById(R.id.shareView)
    @JvmField val deleteView: TextView = root.findViewById(R.id.deleteView)

    /**
     * Requests a rebind, which does nothing because executeBindings is empty.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
