package app.common.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.base.ui.CacheViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A page over the binding it creates: [onFirstVisible] runs once per view, the first time the page is resumed and
 * not hidden; [viewScope] ends with the view.
 */
abstract class VisibilityFragment<B : ViewDataBinding> : CacheViewModel.SceneViewModel<B>() {

    private var visibleDone = false

    val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    open fun onFirstVisible() {
    }

    override fun onResume() {
        super.onResume()
        if (!visibleDone && !isHidden) {
            visibleDone = true
            onFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed && !visibleDone) {
            visibleDone = true
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visibleDone = false
    }
}
