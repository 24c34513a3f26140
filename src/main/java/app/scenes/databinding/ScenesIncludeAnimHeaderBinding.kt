/*
 * Finds the animation header's title and ad-ready tip once, at construction, and exposes them as
 * Java fields. No variables are bound, so the overrides hold no pending state.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_include_anim_header: the animation page's header (title and the ad-ready tip). */
class ScenesIncludeAnimHeaderBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    /**
     * This binding leaves adTip's visibility as the layout sets it; nothing here changes it.
     */
    @JvmField val adTip: TextView = root.findViewById(R.id.adTip)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
