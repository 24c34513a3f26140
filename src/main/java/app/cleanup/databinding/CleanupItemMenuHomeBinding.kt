/*
 * Exposes a home-menu scene row's icon and name views, looked up by id once at construction.
 * Nothing is bound or observed, so invalidateAll only requests a rebind that changes nothing.
 */
package app.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanup_item_menu_home: one scene of the home menu: its icon and name. */
class CleanupItemMenuHomeBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Uses the same ids as the recommend row's binding.
     */
    @JvmField val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
