package app.base.kit.core.ui.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row over its [binding]; [bindItemModel] binds the row's item at its position. */
abstract class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindItemModel(item: Any, position: Int)
}
