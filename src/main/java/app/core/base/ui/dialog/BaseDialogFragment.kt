package app.core.base.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog base: the subclass inflates its binding, gives the window's background and its width ([getTitleRes]) and
 * height ([getTotalSteps]) as ViewGroup.LayoutParams sizes.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getTitleRes(): Int

    abstract fun getTotalSteps(): Int

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun createBackground(): Drawable?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(createBackground())
            window.setLayout(getTitleRes(), getTotalSteps())
        }
    }
}
