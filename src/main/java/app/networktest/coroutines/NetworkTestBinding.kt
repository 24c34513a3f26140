/*
 * Builds the network test page's bindings from an already inflated root. The page binding finds
 * its views by id and wraps the title and info includes in their own bindings, which search only
 * inside the include's root. None of the three binds data: executeBindings is empty,
 * hasPendingBindings is always false and field changes are ignored, so any text or state on these
 * views is set through the fields.
 */
package app.networktest.coroutines

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_network_test: the network test page (bar, animation, speed, level, connection, ad). */
class NetworkTestBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The include is found by its include id and passed in as the child binding's root, so the
     * bar's views are looked up beneath it; the same binding component is handed down.
     */
    @JvmField val sceneTitle: SceneTitleBinding = SceneTitleBinding(bindingComponent, root.findViewById(R.id.sceneTitle))
    @JvmField val lottieAnim: LottieAnimationView = root.findViewById(R.id.lottieAnim)
    @JvmField val progress: TextView = root.findViewById(R.id.progress)
    @JvmField val textNetworkLevel: TextView = root.findViewById(R.id.textNetworkLevel)
    @JvmField val textConnectInfo: TextView = root.findViewById(R.id.textConnectInfo)
    /**
     * Same pattern as sceneTitle: textNetworkInfo is looked up beneath the view found by
     * R.id.networkInfoLayout, not in the whole page.
     */
    @JvmField val networkInfoLayout: NetworkInfoBinding = NetworkInfoBinding(bindingComponent, root.findViewById(R.id.networkInfoLayout))
    @JvmField val flAdContainer: FrameLayout = root.findViewById(R.id.flAdContainer)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * There is nothing to bind, so a rebind asked for by invalidateAll ends here without changing
     * any view.
     */
    override fun executeBindings() = Unit
}

/** Binding of scenes_include_scene_title: the network test page's bar. */
class SceneTitleBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Searched under the include's root rather than the page root, so only views inside the title
     * include can match.
     */
    @JvmField val sceneTitleContainer: FrameLayout = root.findViewById(R.id.sceneTitleContainer)
    @JvmField val sceneToolbar: Toolbar = root.findViewById(R.id.sceneToolbar)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}

/** Binding of scenes_include_network_info: the network test's level text. */
class NetworkInfoBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val textNetworkInfo: TextView = root.findViewById(R.id.textNetworkInfo)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
