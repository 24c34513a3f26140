/*
 * Finds the plain landing header's RecyclerView once, at construction, and exposes it as a Java
 * field. The binding keeps no bind state of its own.
 */
package app.scenes.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_landing_header_one_key_clean: the landing page's plain header (its list). */
class ScenesFragmentLandingHeaderOneKeyCleanBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The list comes without an adapter or layout manager; this binding sets neither.
     */
    @JvmField val headerList: RecyclerView = root.findViewById(R.id.headerList)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
