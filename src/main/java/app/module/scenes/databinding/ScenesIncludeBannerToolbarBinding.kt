/*
 * Holds the banner include's two views, each found by id in the given root when the binding is
 * built. Nothing is bound: executeBindings is empty, and the binding never reports a pending
 * binding or a field change.
 */
package app.module.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_include_banner_toolbar: a scene page's bar over its banner ad container. */
class ScenesIncludeBannerToolbarBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Assigned to a non-null property, so building throws if the root has no view with this id.
     */
    @JvmField val nativeAdContainer: FrameLayout = root.findViewById(R.id.nativeAdContainer)
    @JvmField val bannertoolbar: Toolbar = root.findViewById(R.id.bannertoolbar)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
