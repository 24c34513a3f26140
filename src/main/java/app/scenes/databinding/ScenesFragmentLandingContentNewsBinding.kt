/*
 * Finds the landing page's news FrameLayout once, at construction, and exposes it as a Java field.
 * No variables are bound, so the overrides report nothing pending and bind nothing.
 */
package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_landing_content_news: the landing page's news part (the news page's place). */
class ScenesFragmentLandingContentNewsBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The binding only finds this FrameLayout and puts nothing into it.
     */
    @JvmField val landingContentNews: FrameLayout = root.findViewById(R.id.landing_content_news)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
