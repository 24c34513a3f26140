package app.framework.android.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog base: the subclass inflates its binding; the window takes the subclass's width
 * ([getTitleResId], in pixels) and gravity on a clear background.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** The dialog window's width in pixels. */
    abstract fun getTitleResId(): Int

    abstract fun getGravity(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return onCreateView(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getTitleResId(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(getGravity())
        }
    }
}
