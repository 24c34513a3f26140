package app.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment base over a binding: [createBinding] builds the view (its lifecycle is the view's), [binding] holds it
 * from then until the fragment is destroyed (a subclass still reaches its views in its onDestroyView after this one's);
 * [onFirstCreated] runs once, when the fragment is created without saved state.
 */
abstract class BaseFragment : Fragment() {

    private var viewBinding: ViewDataBinding? = null

    open val binding: ViewDataBinding
        get() = checkNotNull(viewBinding) { "binding used outside the fragment's view" }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun onFirstCreated(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) onFirstCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding?.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
