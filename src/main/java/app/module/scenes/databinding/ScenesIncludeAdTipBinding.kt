/*
 * Holds the ad tip's single button, found by id inside the included view that the parent binding
 * passes in. With no bound variables, invalidateAll requests a rebind that does nothing.
 */
package app.module.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_include_ad_tip: the tip shown once the scene's ad is ready. */
class ScenesIncludeAdTipBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val tvDownloadButton: TextView = root.findViewById(R.id.tvDownloadButton)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
