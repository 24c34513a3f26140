package app.cleanup.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding classes of the clean-up module's layouts, by layout id and by the tag on a layout's root. */
class CleanupBinderMapper : DataBinderMapper() {
    private val layouts: Map<String, Int> = mapOf(
        "layout/cleanup_item_point_0" to R.layout.cleanup_item_point,
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.cleanup_item_point -> CleanBinding(bindingComponent, view)
            else -> null
        }

    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
