package app.core.base.ui.common.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.ui.BaseFragment

/** A page fragment whose binding has its own type [B]. */
abstract class SceneViewModel<B : ViewDataBinding> : BaseFragment() {

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    @Suppress("UNCHECKED_CAST")
    override val binding: B
        get() = super.binding as B
}
