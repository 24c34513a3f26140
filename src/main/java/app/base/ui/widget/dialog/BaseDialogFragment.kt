package app.base.ui.widget.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose content is a binding and whose window takes the background, gravity and size the
 * subclass gives. [resultCode] tells how the dialog ended.
 */
abstract class BaseDialogFragment : DialogFragment() {

    var resultCode: Int = 0

    abstract val backgroundDrawable: Drawable

    abstract val dialogGravity: Int

    abstract val dialogWidth: Int

    abstract val dialogHeight: Int

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(backgroundDrawable)
            setGravity(dialogGravity)
            setLayout(dialogWidth, dialogHeight)
        }
    }
}
