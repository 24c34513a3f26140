/*
 * Exposes a tool row's icon, name and colour mark, each found by id once at construction. Its ids
 * come from app.R, unlike most bindings beside it.
 */
package app.cleanup.tools.menu.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.R

/** Binding of cleanupx_tools_item_menu: one tool: its icon, name and colour mark. */
class ToolsMenuItemBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    /**
     * A plain View, so the mark is set through View members such as background or visibility.
     */
    @JvmField val indicator: View = root.findViewById(R.id.indicator)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
