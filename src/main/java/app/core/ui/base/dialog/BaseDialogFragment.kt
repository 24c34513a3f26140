package app.core.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog base: the subclass inflates its binding and gives the window's layout size ([getLayoutId], a
 * ViewGroup.LayoutParams size such as MATCH_PARENT), which the window takes for its width and height.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getLayoutId(), getLayoutId())
    }
}
