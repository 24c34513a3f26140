/*
 * Exposes a media category header row, its title text and its fold arrow as fields found once at
 * construction. The binding overrides hold no bind state: hasPendingBindings is always false.
 */
package app.resources.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.resources.R

/** Binding of cleanup_item_media_catogry: a media category's header: its title and fold arrow. */
class MediaCategoryBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * header is the root view itself, not a child looked up by id, so it stands for the whole row.
     */
    @JvmField val header: View = root
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val arrow: ImageView = root.findViewById(R.id.arrow)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
