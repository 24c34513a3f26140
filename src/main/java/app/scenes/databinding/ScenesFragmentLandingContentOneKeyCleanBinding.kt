/*
 * Finds the one-key guide's views once, at construction: its frame, Lottie animation, three texts
 * and action button. It exposes them as Java fields. The layout binds no variables, so
 * executeBindings does nothing and hasPendingBindings is always false.
 */
package app.scenes.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_landing_content_one_key_clean: the landing page's one-key guide (animation, title, hint, text, next scene's button). */
class ScenesFragmentLandingContentOneKeyCleanBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Every id must exist under the root; a missing one throws at construction because the
     * properties are non-null.
     */
    @JvmField val contentLayout: FrameLayout = root.findViewById(R.id.contentLayout)
    @JvmField val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val hintText: TextView = root.findViewById(R.id.hintText)
    @JvmField val contentText: TextView = root.findViewById(R.id.contentText)
    /**
     * The declared type is Button, so the view with this id must be a Button, or the cast fails
     * during construction.
     */
    @JvmField val actionButton: Button = root.findViewById(R.id.actionButton)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
