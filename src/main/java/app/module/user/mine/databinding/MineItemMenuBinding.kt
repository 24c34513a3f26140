/*
 * Binds one menu entry: it finds the hint and icon views by id when built and keeps the entry's
 * item. setItem stores the item and asks for a rebind, but executeBindings writes nothing to the
 * views, so the item is only held for callers to read through item.
 */
package app.module.user.mine.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.module.user.mine.R
import app.session.parcel.PlaceholderItem

/** Binding of mine_item_menu_apk: one app-menu entry, its hint or its icon. */
class MineItemMenuBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val innerHintView: View = root.findViewById(R.id.inner_hint_view)
    @JvmField val innerIconView: ImageView = root.findViewById(R.id.inner_icon_view)
    var item: PlaceholderItem? = null
        private set

    /**
     * The property's setter is private, so this is the way to set the item from outside; the
     * parameter is non-null, so an item once set cannot be cleared here.
     */
    fun setItem(item: PlaceholderItem) {
        this.item = item
        requestRebind()
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
