/*
 * Holds the home page's header container and list, found by id at construction. Nothing is bound
 * to variables, so invalidateAll only requests a rebind that does nothing, and hasPendingBindings
 * is always false.
 */
package app.module.feature.cleanup.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of cleanup_fragment_home: the home page (the header's place and the scenes' list). */
class CleanupFragmentHomeBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The fields are non-null, so a missing id throws NullPointerException while the binding is
     * being built.
     */
    @JvmField val contentLayout: FrameLayout = root.findViewById(R.id.content_layout)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
