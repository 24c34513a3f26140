/*
 * Binds the landing page's root. It holds a nested toolbar binding built over the included
 * layout's root, plus the two frame containers the scene fills. No variables are bound, so
 * rebinding does nothing.
 */
package com.app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.databinding.ScenesIncludeToolbarBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_landing_news: a scene's landing page (bar, header part and guide part). */
class LandingBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Passes the same binding component on, so the toolbar's binding shares this binding's
     * component.
     */
    @JvmField val toolbarLayout: ScenesIncludeToolbarBinding = ScenesIncludeToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout))
    @JvmField val landingContainer: FrameLayout = root.findViewById(R.id.landingContainer)
    @JvmField val guideContainer: FrameLayout = root.findViewById(R.id.guideContainer)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
