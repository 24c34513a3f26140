package app.lifecycle3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page over the binding it creates: [createBinding] builds the view (its lifecycle is the view's), [binding] holds
 * it while the view lives, [initLayout] sets it up once the view exists, and [onFirstVisible] runs once per view,
 * the first time the page is resumed and not hidden.
 */
abstract class SceneViewModel : Fragment() {

    private var viewBinding: ViewDataBinding? = null

    private var firstVisibleDone = false

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewDataBinding

    abstract fun initLayout()

    open fun onFirstVisible() {
    }

    fun binding(): ViewDataBinding = checkNotNull(viewBinding) { "binding used outside the fragment's view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container ?: FrameLayout(inflater.context))
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!firstVisibleDone && !isHidden && viewBinding != null) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed && !firstVisibleDone && viewBinding != null) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding?.unbind()
        viewBinding = null
        firstVisibleDone = false
    }
}
