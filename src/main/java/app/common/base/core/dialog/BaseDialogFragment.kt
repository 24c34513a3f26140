/*
 * Base for dialogs built from a data binding. onCreateView drops the title bar and returns the
 * root of the subclass's binding. onStart then gives the window the subclass's background and
 * size, with width and height defaulting to wrap content.
 */
package app.common.base.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog whose content is a binding: the subclass gives the binding, the window's background and its size.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun createBackground(): Drawable

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the content is set, so this happens here and
        // not in onStart. The dialog is null when the fragment is not shown as a dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog's window is shown, so the background and size
        // apply to that window.
        dialog?.window?.apply {
            setBackgroundDrawable(createBackground())
            setLayout(dialogWidth(), dialogHeight())
        }
    }

    fun show(manager: FragmentManager) {
        // The runtime class's simple name is the tag, so each subclass is tagged by its own name.
        show(manager, javaClass.simpleName)
    }
}
