/*
 * Binds one mine menu entry whose icon is either a still image or a Lottie animation. Both views
 * are found by id at construction, so the layout must contain both.
 */
package app.mine.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.mine.R
import app.session.parcel.TabItem
import com.airbnb.lottie.LottieAnimationView

/** Binding of mine_item_menu: one menu entry, shown as an icon or an animation. */
class MineMenuBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val iconImage: ImageView = root.findViewById(R.id.icon_image)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    var item: TabItem? = null
        private set

    /**
     * Stores the entry for readers of item and requests a rebind; the setter is private, so this
     * is the only way outside code can change it.
     */
    fun bind(item: TabItem) {
        this.item = item
        requestRebind()
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
