/*
 * Holds one tools-list row's views, each looked up once by id on the root when the binding is
 * built. There are no bound variables, so nothing is observed and a rebind changes nothing on
 * screen.
 */
package app.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanup_item_point: one tools-list row (its icon, title and description). */
class CleanBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The root itself, standing for the whole row.
     */
    @JvmField val item: View = root
    @JvmField val image: ImageView = root.findViewById(R.id.image)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val desc: TextView = root.findViewById(R.id.desc)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
