/*
 * Wraps the task fragment layout, finding its name, title and task-list views once at
 * construction; the binding watches no fields, so its views change only when code sets them
 * directly.
 */
package app.task.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_task: a scene's task list (its name, title and steps). */
class ScenesFragmentTaskBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val tvName: TextView = root.findViewById(R.id.tvName)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val rvTasks: RecyclerView = root.findViewById(R.id.rvTasks)

    /**
     * Asking for a full refresh only schedules a rebind, and that rebind has nothing to update.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
