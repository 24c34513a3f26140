/*
 * A dialog fragment whose view is the root of the binding that the subclass creates in
 * createBinding; the saved state is not passed on.
 */
package app.core.lib.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** A dialog whose content is the binding the subclass inflates. */
abstract class BaseDialog : DialogFragment() {

    /**
     * Called from each onCreateView; the container may be null.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root
}
