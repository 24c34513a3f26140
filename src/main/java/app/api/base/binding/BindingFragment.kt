/*
 * Base fragment that inflates its data-binding layout in onCreateView and releases it in
 * onDestroyView. It ties the binding to the view lifecycle, not the fragment's own. The view model
 * comes from createViewModel, called once on the first getViewModel call.
 */
package app.api.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.api.base.ApiViewModel
import app.api.base.BaseFragment
import app.text.cipher.StringCipher
import support.binding.BindingInflater

abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {
    lateinit var binding: T

    @JvmField
    val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    abstract fun createViewModel(): VM

    fun getViewModel(): VM = viewModelLazy.value
    abstract fun getLayoutId(): Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself.
        val b = BindingInflater.inflate(inflater, getLayoutId(), container, false)
        this.binding = b as T
        // The view lifecycle ends observers when the view is destroyed, even while the fragment
        // lives on, for example on the back stack.
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the lateinit field, which stays unset if onCreateView never assigned it.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }

    companion object {
        init {
            // Decoded when the class loads; the result is not used.
            StringCipher.decode(byteArrayOf(), 195)
        }
    }
}
