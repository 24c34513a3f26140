package app.base.ui.fragment.binding.core

import androidx.databinding.ViewDataBinding
import app.common.ui.fragment.VisibilityFragment

/** A page over a binding of any type, read through [binding]. */
abstract class CacheViewModel : VisibilityFragment<ViewDataBinding>() {

    fun binding(): ViewDataBinding = binding
}
