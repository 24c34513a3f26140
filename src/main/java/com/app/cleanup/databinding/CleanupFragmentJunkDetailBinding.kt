/*
 * Finds the list and the clean button by id once, at construction; with no bound variables, a
 * rebind does nothing.
 */
package com.app.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.cleanup.R

/** Binding of cleanup_fragment_junk_detail: the junk groups and the clean button. */
class CleanupFragmentJunkDetailBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    @JvmField val cleanButton: TextView = root.findViewById(R.id.clean_button)

    override fun invalidateAll() = requestRebind()

    /**
     * Nothing is ever pending and field changes are ignored, so requestRebind from invalidateAll
     * ends in the empty executeBindings.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
