/*
 * Holds the guide step layout's single image view and leaves the root to ViewDataBinding. No
 * variables are bound, so rebinding never has work to do.
 */
package com.app.module.dazibao.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.module.dazibao.R

/** Binding of dazibao_item_guide_first: the first guide step's image. */
class DazibaoItemGuideFirstBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Looked up once, when the binding is built.
     */
    @JvmField val guideImage: ImageView = root.findViewById(R.id.guideImage)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        /**
         * Inflates without attaching, then adds the view to root itself when attachToRoot is true.
         * A null root leaves the view detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): DazibaoItemGuideFirstBinding =
            DazibaoItemGuideFirstBinding(null, inflater.inflate(R.layout.dazibao_item_guide_first, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
