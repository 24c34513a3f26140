/*
 * Finds the animation page's views at construction and wraps the two included layouts in their own
 * binding objects. The other views are exposed as plain Java fields. No variables are bound, so
 * hasPendingBindings is always false and executeBindings does nothing.
 */
package app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_scenes_anim: a scene's animation page (bar, header, animation, tip, task list). */
class ScenesFragmentScenesAnimBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The included toolbar and header are built on the include roots found here and share this
     * binding's component. Their own fields are looked up inside those roots, not inside this
     * page's root.
     */
    @JvmField val toolbarLayout: ScenesIncludeToolbarBinding = ScenesIncludeToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout))
    @JvmField val header: ScenesIncludeAnimHeaderBinding = ScenesIncludeAnimHeaderBinding(bindingComponent, root.findViewById(R.id.header))
    @JvmField val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    @JvmField val tipsText: TextView = root.findViewById(R.id.tipsText)
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val taskLayout: FrameLayout = root.findViewById(R.id.task_layout)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
