/*
 * Lists NamedCallback items as rows that show a title and, depending on the item's generation
 * value, an icon, an arrow or neither. bindData sets the visibility of both views in every branch.
 * Because of that, a recycled row never keeps the state left by an item bound to it earlier.
 */
package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.junk.LayoutResources
import app.pair.NamedCallback
import app.junk.views.TaskItemViews
import app.ui.base2.BindingAdapter

class TaskSceneAdapter : BindingAdapter<NamedCallback>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutResources.scenes_item_task, parent, false)
        return TaskViewHolder(view)
    }

    inner class TaskViewHolder(view: View) : BindingAdapter.BindingViewHolder<NamedCallback, ViewDataBinding>(view) {
        override fun bindData(item: NamedCallback) {
            // The cast requires scenes_item_task to produce a TaskItemViews binding; any other
            // binding type makes this line throw ClassCastException.
            val views = mBinding as TaskItemViews
            views.title.text = item.title

            // Generation 2 shows only the arrow, 3 only the icon, any other value neither
            when (item.generation) {
                2 -> {
                    views.iconView.visibility = View.GONE
                    views.arrowView.visibility = View.VISIBLE
                }
                3 -> {
                    views.iconView.visibility = View.VISIBLE
                    views.arrowView.visibility = View.GONE
                }
                else -> {
                    views.iconView.visibility = View.GONE
                    views.arrowView.visibility = View.GONE
                }
            }
        }
    }
}
