/*
 * Multitype item binder whose holders carry a data binding for the item view. Binding an item
 * passes it to the holder's bindData and then flushes pending bindings.
 */
package app.api.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import support.binding.BindingInflater

abstract class BindingRecyclerAdapter<T : Any> : ItemBinder<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T : Any, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val binding: DB = BindingInflater.bind<DB>(view)!!

        abstract fun bindData(data: T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // A holder that is not a BindingViewHolder throws ClassCastException here.
        holder as BindingViewHolder<T, *>
        holder.bindData(item)
        // Applies the new values at once rather than on the next frame.
        holder.binding.executePendingBindings()
    }
}
