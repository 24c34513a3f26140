/*
 * Hand-written data binding for one detail line: it only looks up its text view by id and binds no
 * variables, so a rebind changes nothing.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_item_wifi_device_detail: one line of a Wi-Fi device's details. */
class WifiDetailBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * A root without this id fails here with a null-pointer exception.
     */
    @JvmField val text: TextView = root.findViewById(R.id.text)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
