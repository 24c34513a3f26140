package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.console.ConsoleViewModel

/** Binding of console: the debug console's switches (refresh off, debug state of the view model) and its list. */
class ConsoleBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    @JvmField val debugSwitch: CheckBox = root.findViewById(R.id.debugSwitch)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    /** Binds the debug switch both ways to the view model's state. */
    fun setViewModel(viewModel: ConsoleViewModel?) {
        val owner = ViewTreeLifecycleOwner.get(root)
        if (viewModel != null && owner != null) {
            viewModel.stateLiveData.observe(owner) { debugSwitch.isChecked = it == true }
        }
        debugSwitch.setOnCheckedChangeListener { _, checked ->
            if (viewModel != null && viewModel.stateLiveData.value != checked) viewModel.stateLiveData.value = checked
        }
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ConsoleBinding =
            ConsoleBinding(null, inflater.inflate(R.layout.console, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
