/*
 * Gives the envelope test screen typed access to its container view; nothing is bound, and
 * executeBindings does nothing.
 */
package app.feature.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_activity_envelope_test: the envelope test screen (the scene's page). */
class EnvelopeTestBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Looked up once at construction. Because the property is non-null, a layout without
     * R.id.container fails here with a NullPointerException.
     */
    @JvmField val container: FrameLayout = root.findViewById(R.id.container)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
