package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.R

/** Binding of scenes_item_host_delay: one host of the delay list (icon, label, delay, progress, value). */
class ScenesItemHostDelayBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val label: TextView = root.findViewById(R.id.label)
    @JvmField val delayText: TextView = root.findViewById(R.id.delayText)
    @JvmField val loading: ProgressBar = root.findViewById(R.id.loading)
    @JvmField val valueText: TextView = root.findViewById(R.id.valueText)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
