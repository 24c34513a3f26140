package app.base.arch.ui.fragment.binding

import androidx.databinding.ViewDataBinding
import app.common.ui.fragment.VisibilityFragment

/** A page over its binding [B], with [onFirstVisible] and [viewScope] of [VisibilityFragment]. */
abstract class BaseFragment<B : ViewDataBinding> : VisibilityFragment<B>()
