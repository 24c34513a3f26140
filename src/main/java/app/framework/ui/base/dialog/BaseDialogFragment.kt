/*
 * Leaves the content and the background to the subclass and sizes the dialog window once it
 * starts. The subclass returns a binding from the two-argument onCreateView, and that binding's
 * root becomes the fragment's view.
 */
package app.framework.ui.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** Dialog base: the subclass inflates its binding and gives the window's background; the window spans the width. */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getBackgroundDrawable(): Drawable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container).root

    override fun onStart() {
        super.onStart()
        // The window is set up in onStart, after super.onStart, because it exists only once the
        // dialog has been created; with no dialog nothing changes. It spans the parent's width and
        // wraps the height of its content.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(getBackgroundDrawable())
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
