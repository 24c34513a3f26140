/*
 * Binds one detail row of the mine menu. Its container and avatar views are found by id at
 * construction. bind keeps the row's label in item, which outside code can read but can set only
 * through bind, and then requests a rebind.
 */
package app.mine.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.mine.R
import app.session.parcel.Label

/** Binding of mine_item_menu_detail: one detail row and its avatar. */
class MineDetailBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val container: View = root.findViewById(R.id.container)
    @JvmField val avatar: ImageView = root.findViewById(R.id.avatar)
    var item: Label? = null
        private set

    fun bind(item: Label) {
        this.item = item
        requestRebind()
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
