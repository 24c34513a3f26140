/*
 * Finds the speed header's container, Lottie animation view, title and subtitle once, when the
 * binding is built, and exposes them as Java fields. The layout binds no variables, so
 * executeBindings does nothing and hasPendingBindings always returns false.
 */
package app.scenes.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_landing_header_speed: the landing page's speed header (animation, title, subtitle). */
class LandingHeaderSpeedBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each lookup must succeed; a null result fails the non-null property check at construction.
     */
    @JvmField val container: LinearLayout = root.findViewById(R.id.container)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    @JvmField val titleView: TextView = root.findViewById(R.id.titleView)
    @JvmField val subtitleView: TextView = root.findViewById(R.id.subtitleView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
