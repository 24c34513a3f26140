package app.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment base: builds its root view from [getLayoutRes] (or [onCreateRootView]), sets it up in [initLayout],
 * runs work in [scope], and calls [onFirstVisible] once, the first time the fragment is resumed and not hidden.
 */
abstract class BaseFragment : Fragment() {

    private var firstVisibleDone = false

    /** A coroutine scope that ends with the fragment. */
    val scope: CoroutineScope
        get() = lifecycleScope

    /** Calls [onFirstVisible] once, when the fragment's view exists, it is resumed and not hidden. */
    protected val onFirstVisibleRunner = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    abstract fun getLayoutRes(): Int

    open fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(getLayoutRes(), parent, false)
    }

    abstract fun initLayout()

    open fun onFirstVisible() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisibleDone = false
    }
}
