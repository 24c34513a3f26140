package com.vellafen.module.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.module.cleanup.R

/** Binding of cleanup_fragment_point: the count of entries needing attention, the empty note and the list. */
class CleanupFragmentPointBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val countText: TextView = root.findViewById(R.id.count_text)
    @JvmField val emptyText: TextView = root.findViewById(R.id.empty_text)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
