/*
 * Holds the cooling scene page's views, found by id when the binding is built. The toolbar and the
 * ad tip are included layouts wrapped in bindings of their own; the rest are plain views. Nothing
 * is bound to variables, so a rebind does nothing.
 */
package app.module.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_cool_down: the cooling scene's page (bar, ad tip, temperature, animation, task list). */
class ScenesFragmentCoolDownBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The include's root is found first and passed to the child binding, which finds its own views
     * inside it; a missing include throws NullPointerException during construction.
     */
    @JvmField val bannerToolbar: ScenesIncludeBannerToolbarBinding =
        ScenesIncludeBannerToolbarBinding(bindingComponent, root.findViewById(R.id.bannerToolbar))
    @JvmField val ads: ScenesIncludeAdTipBinding = ScenesIncludeAdTipBinding(bindingComponent, root.findViewById(R.id.ads))
    @JvmField val tvProgress: TextView = root.findViewById(R.id.tvProgress)
    @JvmField val lottieAnimationView: LottieAnimationView = root.findViewById(R.id.lottieAnimationView)
    @JvmField val taskLayout: FrameLayout = root.findViewById(R.id.task_layout)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
