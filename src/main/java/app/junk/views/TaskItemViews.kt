package app.junk.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.R

/** Binding of scenes_item_task: one step of a scene's task list (its title, done icon and running arrow). */
class TaskItemViews(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val iconView: ImageView = root.findViewById(R.id.iconView)
    @JvmField val arrowView: ImageView = root.findViewById(R.id.arrowView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
