package app.ui.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding classes of the shared UI's layouts, by layout id (the module mapper that data binding generates).
 */
class UiBinderMapper : DataBinderMapper() {
    private val binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        return binders[layoutId]?.invoke(bindingComponent, view)
    }
}
