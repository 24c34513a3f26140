package app.cleanup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanup_item_menu: one entry of the junk clean page: icon, title with the found size, its path and the clean button. */
class CleanupItemMenuBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val iconView: ImageView = root.findViewById(R.id.icon_view)
    @JvmField val titleView: TextView = root.findViewById(R.id.title_view)
    @JvmField val urlView: TextView = root.findViewById(R.id.url_view)
    @JvmField val statusView: TextView = root.findViewById(R.id.status_view)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
