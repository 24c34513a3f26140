/*
 * Looks up the media clean page's views by id once, when the binding is constructed, and keeps
 * them in fields that Java code reads directly. The layout binds no variables, so the overrides do
 * no binding work. hasPendingBindings always reports false, executeBindings does nothing, and
 * invalidateAll only asks the base class for a rebind.
 */
package app.resources.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

/** Binding of cleanup_fragment_media_clean: one media clean page: its select-all row, empty state and grid. */
class CleanupFragmentCyleLorBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each id must exist under this root. If findViewById returns null, the non-null Kotlin
     * property type makes construction throw a NullPointerException.
     */
    @JvmField val selectButton: View = root.findViewById(R.id.selectButton)
    @JvmField val statusText: TextView = root.findViewById(R.id.statusText)
    @JvmField val countView: TextView = root.findViewById(R.id.countView)
    @JvmField val selectBox: ImageView = root.findViewById(R.id.selectBox)
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val actionButton: TextView = root.findViewById(R.id.actionButton)
    @JvmField val hint: TextView = root.findViewById(R.id.hint)
    @JvmField val info: TextView = root.findViewById(R.id.info)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
