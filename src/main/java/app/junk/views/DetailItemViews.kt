package app.junk.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.JunkSectionGroup
import app.junk.R

/** Binding of cleanup_item_junk_detail_child: one junk entry (icon, title, note, size) and its check button. */
class DetailItemViews(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val icon: ImageView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val description: TextView = root.findViewById(R.id.description)
    @JvmField val size: TextView = root.findViewById(R.id.size)
    @JvmField val actionButton: ImageView = root.findViewById(R.id.action_button)

    /** The layout's variable: the check button shows whether the entry is selected. */
    fun bind(slot: JunkSectionGroup.Slot) {
        actionButton.isSelected = slot.selected
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
