/*
 * Gives the junk scan page typed access to its views, each looked up by id under the root when the
 * binding is made. The toolbar, tip and overlay areas are nested bindings built over their
 * included views, so their inner views are reached through those bindings. No variables are bound
 * here, so a rebind changes nothing and no binding is ever reported as pending.
 */
package app.common.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.databinding.ScenesIncludeToolbarBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_junk: the junk scan page (bar, animation, found size and unit, tip, ad-ready text, task list). */
class ScenesFragmentJunkBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val toolbarLayout: ScenesIncludeToolbarBinding = ScenesIncludeToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout))
    /**
     * If an id is missing, findViewById returns null and these non-null fields fail when the
     * binding is constructed.
     */
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    @JvmField val junkSizeTv: TextView = root.findViewById(R.id.junkSizeTv)
    @JvmField val junkUnitTv: TextView = root.findViewById(R.id.junkUnitTv)
    @JvmField val junkLabelView: TextView = root.findViewById(R.id.junkLabelView)
    /**
     * The tip binding searches only under the included tip layout's root, not the whole page.
     */
    @JvmField val junkTipLayout: TipBinding = TipBinding(bindingComponent, root.findViewById(R.id.junkTipLayout))
    @JvmField val overlayLayout: OverlayBinding = OverlayBinding(bindingComponent, root.findViewById(R.id.overlayLayout))

    /**
     * This only schedules a rebind; executeBindings is empty, so no view changes.
     */
    override fun invalidateAll() = requestRebind()

    /**
     * Always false, because there are no variables whose changes could wait to be bound.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    /** The page's tip line. */
    class TipBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
        @JvmField val tipTv: TextView = root.findViewById(R.id.tipTv)

        override fun invalidateAll() = requestRebind()

        override fun hasPendingBindings(): Boolean = false

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

        override fun executeBindings() = Unit
    }

    /** The text shown once the scene's ad is ready. */
    class OverlayBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
        /**
         * Looked up under the overlay layout's root, so an id of the same name elsewhere on the
         * page is not picked up.
         */
        @JvmField val overlayText: TextView = root.findViewById(R.id.overlayText)

        override fun invalidateAll() = requestRebind()

        override fun hasPendingBindings(): Boolean = false

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

        override fun executeBindings() = Unit
    }
}
