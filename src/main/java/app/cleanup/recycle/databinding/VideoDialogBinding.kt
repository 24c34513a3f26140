/*
 * Wraps the recycle bin's video dialog around its single video view, and offers an inflate that
 * builds the binding without a component.
 */
package app.cleanup.recycle.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanupx_dialog_video: the recycle bin's full-screen video player. */
class VideoDialogBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val videoView: VideoView = root.findViewById(R.id.videoView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        /**
         * Inflates with attachToRoot false so that root only supplies layout parameters, then adds
         * the view to root itself when asked. With a null root, nothing is attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): VideoDialogBinding =
            VideoDialogBinding(null, inflater.inflate(R.layout.cleanupx_dialog_video, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
