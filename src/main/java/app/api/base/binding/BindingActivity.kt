/*
 * Base activity that sets a data-binding layout as its content view, ties the binding to the
 * activity lifecycle, and builds its view model lazily. Subclasses supply the layout id and the
 * view-model factory.
 */
package app.api.base.binding

import androidx.databinding.ViewDataBinding
import app.api.base.ApiViewModel
import app.api.base.BaseActivity
import support.binding.BindingInflater

abstract class BindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {
    lateinit var binding: T

    @JvmField
    val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    abstract fun createViewModel(): VM

    val viewModel: VM
        get() = viewModelLazy.value
    abstract fun getLayoutId(): Int

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.setLifecycleOwner(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initBinding() {
        val b: ViewDataBinding = BindingInflater.setContentView(this, getLayoutId())
        // The cast is unchecked because of erasure, so a layout whose binding class is not T fails
        // only later, where binding is used as T.
        binding = b as T
        binding.setLifecycleOwner(this)
    }

}
