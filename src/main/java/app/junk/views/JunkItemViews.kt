package app.junk.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.JunkSectionGroup
import app.junk.R

/** Binding of cleanup_item_junk_detail_parent: a junk group's size and its check-all button. */
class JunkItemViews(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val icon: ImageView = root.findViewById(R.id.item_check_iv)
    @JvmField val sizeText: TextView = root.findViewById(R.id.size_text)

    /** The layout's variable: the check button shows whether all of the group's entries are checked. */
    fun bindPlaylist(group: JunkSectionGroup.Playlist) {
        icon.isSelected = group.pinned
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
