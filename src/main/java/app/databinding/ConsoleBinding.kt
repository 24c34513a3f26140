package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Binding of console: the debug console's switch and its list of items. */
class ConsoleBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ConsoleBinding =
            ConsoleBinding(null, inflater.inflate(R.layout.console, root, attachToRoot))
    }
}
