/*
 * Keeps the binding made in onCreateView for getBinding, and calls onFirstVisible on the first
 * onResume only; later resumes add nothing.
 */
package app.base.lib.core.arch.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment whose view is a binding; [onFirstVisible] runs the first time it is resumed. */
abstract class BaseFragment : Fragment() {
    private var binding: ViewDataBinding? = null
    /**
     * Never reset when the view is recreated, so onFirstVisible runs once per fragment instance.
     */
    private var visibleOnce = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /**
     * Throws before onCreateView has run, because binding stays null until then.
     */
    fun getBinding(): ViewDataBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
    }

    open fun onFirstVisible() {
    }
}
