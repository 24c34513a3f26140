/*
 * Binds the media clean screen's layout: the toolbar inside the included toolbar layout, the
 * action view and the page container. Each is looked up once, when the binding is built. No
 * variables are bound, so rebinding does nothing.
 */
package com.cleanup.module.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.cleanup.module.R

/** Binding of cleanup_activity_media_clean: the media clean screen's toolbar, its action and the page's container. */
class CyleLorBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /** The included toolbar layout. */
    class ToolbarLayout(root: View) {
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    /**
     * The toolbar is searched for under the included layout's root, not the whole screen.
     */
    @JvmField val toolbarLayout: ToolbarLayout = ToolbarLayout(root.findViewById(R.id.toolbarLayout))
    @JvmField val actionView: View = root.findViewById(R.id.actionView)
    @JvmField val container: View = root.findViewById(R.id.container)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
