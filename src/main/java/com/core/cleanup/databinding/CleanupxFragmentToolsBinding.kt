package com.core.cleanup.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.core.cleanup.R

/** Binding of cleanupx_fragment_tools: the tools page's title bar and its grid of tools. */
class CleanupxFragmentToolsBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val titleBar = TitleBar(root)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /** The page's title bar: its background and its toolbar. */
    class TitleBar(root: View) {
        @JvmField val titleLayout: View = root.findViewById(R.id.title_layout)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
