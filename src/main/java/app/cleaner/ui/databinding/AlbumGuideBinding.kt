/*
 * Same hand-written binding shape for the album guide dialog: eight views found by id in the
 * constructor, no variables, and binding overrides that do nothing.
 */
package app.cleaner.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R
import com.airbnb.lottie.LottieAnimationView

/** Binding of cleanupx_dialog_album_guide: the album guide's steps, animation and buttons. */
class AlbumGuideBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val tipText: TextView = root.findViewById(R.id.tipText)
    @JvmField val stepGroup: View = root.findViewById(R.id.stepGroup)
    /**
     * Typed as LottieAnimationView, so the view with this id must be that class, or construction
     * fails with a ClassCastException.
     */
    @JvmField val guideAnimation: LottieAnimationView = root.findViewById(R.id.guideAnimation)
    @JvmField val stepText: TextView = root.findViewById(R.id.stepText)
    @JvmField val actionButton: Button = root.findViewById(R.id.actionButton)
    @JvmField val completedGroup: View = root.findViewById(R.id.completedGroup)
    @JvmField val navigateButton: Button = root.findViewById(R.id.navigateButton)
    @JvmField val dismissButton: Button = root.findViewById(R.id.dismissButton)

    override fun invalidateAll() = requestRebind()

    /**
     * Always false, because no variable is ever bound.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AlbumGuideBinding =
            AlbumGuideBinding(null, inflater.inflate(R.layout.cleanupx_dialog_album_guide, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
