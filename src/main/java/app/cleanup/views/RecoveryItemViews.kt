/*
 * Exposes a media grid cell's thumbnail, video mark container, check view and size text, each
 * looked up by id once when the binding is built. No data is bound.
 */
package app.cleanup.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanup_item_media_child: one image or video of the media clean-up grid: thumbnail, video mark, check box and size. */
class RecoveryItemViews(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val mThumbnailView: ImageView = root.findViewById(R.id.mThumbnailView)
    @JvmField val mStateContainerView: View = root.findViewById(R.id.mStateContainerView)
    @JvmField val mCheckedView: View = root.findViewById(R.id.mCheckedView)
    @JvmField val mInfoText: TextView = root.findViewById(R.id.mInfoText)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    /**
     * Always false: with no observed fields, no change ever marks this binding for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
