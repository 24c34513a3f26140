package app.base.common.frame.arch.page

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.core.ui.BaseFragment
import kotlinx.coroutines.CoroutineScope

/** A page over its binding ([bind]), with a coroutine scope for the page's view ([viewScope]). */
abstract class BaseBindingFragment : BaseFragment() {

    val bind: ViewDataBinding
        get() = binding

    val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope
}
