/*
 * Maps the mine page's three item layouts to their binding classes. getLayoutId turns a root's
 * layout tag into a layout id, and getDataBinder builds the matching binding for that id.
 */
package app.mine.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.mine.R
import app.module.user.mine.databinding.MineItemMenuBinding

/** Binding classes of the mine page's list items, by layout id and by the tag on a layout's root. */
class MineBinderMapper : DataBinderMapper() {
    private val layouts: Map<String, Int> = mapOf(
        "layout/mine_item_menu_0" to R.layout.mine_item_menu,
        "layout/mine_item_menu_detail_0" to R.layout.mine_item_menu_detail,
        "layout/mine_item_menu_apk_0" to R.layout.mine_item_menu_apk,
    )

    /**
     * Returns null for any layout id not listed, meaning this mapper offers no binding for it.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.mine_item_menu -> MineMenuBinding(bindingComponent, view)
            R.layout.mine_item_menu_detail -> MineDetailBinding(bindingComponent, view)
            R.layout.mine_item_menu_apk -> MineItemMenuBinding(bindingComponent, view)
            else -> null
        }

    /**
     * An unknown or null tag gives 0, which is not a valid layout id.
     */
    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
