/*
 * Exposes the junk page header's background, toolbar, animation view, title and subtitle, found by
 * id once at construction. The ids come from the R of the package imported above, not from
 * app.cleanup.
 */
package app.cleanup.res.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.databinding.ScenesIncludeToolbarBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of cleanup_tencent_clean_header: the junk page's header (bar, background, animation, title, subtitle). */
class CleanupHeaderBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val headerBackground: View = root.findViewById(R.id.headerBackground)
    /**
     * The included toolbar gets its own binding, built on the view with id toolbarLayout and
     * sharing this binding's component, so its inner views are reached through it.
     */
    @JvmField val toolbarLayout: ScenesIncludeToolbarBinding = ScenesIncludeToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout))
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val subtitleText: TextView = root.findViewById(R.id.subtitleText)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
