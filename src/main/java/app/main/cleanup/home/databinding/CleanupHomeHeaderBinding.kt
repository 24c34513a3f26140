/*
 * Finds the home scan header's views by id during construction and keeps them as fields, wrapping
 * the included toolbar in its own binding. Nothing is bound to variables, so hasPendingBindings is
 * false and executeBindings does nothing.
 */
package app.main.cleanup.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.databinding.ScenesIncludeToolbarBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of cleanup_fragment_home_header: the home page's scan header (bar, animation, the empty and the found views). */
class CleanupHomeHeaderBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The include's root is found by its id and handed, with the same binding component, to the
     * toolbar's binding.
     */
    @JvmField val toolbarLayout: ScenesIncludeToolbarBinding = ScenesIncludeToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout))
    /**
     * Every lookup happens in the constructor; a missing id makes findViewById return null, the
     * non-null field rejects it and construction throws.
     */
    @JvmField val menuIcon: ImageView = root.findViewById(R.id.menuIcon)
    @JvmField val actionIcon: ImageView = root.findViewById(R.id.actionIcon)
    @JvmField val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    @JvmField val emptyLayout: View = root.findViewById(R.id.emptyLayout)
    @JvmField val emptyButton: TextView = root.findViewById(R.id.emptyButton)
    @JvmField val contentLayout: View = root.findViewById(R.id.contentLayout)
    @JvmField val sizeText: TextView = root.findViewById(R.id.sizeText)
    @JvmField val unitText: TextView = root.findViewById(R.id.unitText)
    @JvmField val labelText: TextView = root.findViewById(R.id.labelText)
    @JvmField val actionText: TextView = root.findViewById(R.id.actionText)
    @JvmField val detailText: TextView = root.findViewById(R.id.detailText)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
