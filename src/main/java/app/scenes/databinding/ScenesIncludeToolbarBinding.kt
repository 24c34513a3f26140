/*
 * Finds a scene page's bar views once, at construction: the status bar space, the container, the
 * background and the Toolbar. It exposes them as Java fields. The overrides do no binding work,
 * since the layout has no variables.
 */
package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_include_toolbar: a scene page's bar (status bar space, bar background and toolbar). */
class ScenesIncludeToolbarBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The lookups run against the include root that the page binding passes in. The ids must exist
     * there, or construction throws.
     */
    @JvmField val statusBar: View = root.findViewById(R.id.statusBar)
    @JvmField val toolbarContainer: FrameLayout = root.findViewById(R.id.toolbarContainer)
    @JvmField val toolbarBackground: View = root.findViewById(R.id.toolbarBackground)
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
