/*
 * Adapter base whose view holders build their data binding from the item view and fill it through
 * bindData. onBindViewHolder casts every holder to BindingViewHolder, so created holders must be
 * one, then flushes bindings so the row shows the item at once.
 */
package app.ui.base2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseItemAdapter

/**
 * BaseItemAdapter的简单封装
 *
 * 用于快速让BaseItemAdapter与一个item xml绑定
 */
abstract class BindingAdapter<T> : BaseItemAdapter<T, RecyclerView.ViewHolder>() {

    /**
     * 用于快速让布局与数据Bean绑定
     */
    abstract class BindingViewHolder<out T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * bind returns null when the view has no data-binding layout, and !! then throws while
         * creating the holder.
         */
        val mBinding: DB = DataBindingUtil.bind<DB>(view)!!
        abstract fun bindData(item: @UnsafeVariance T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val holder2 = holder as BindingViewHolder<T, *> // 将viewHolder强制转换为BindingViewHolder类型。
        holder2.bindData(item) // 调用viewHolder的bindData方法，传递当前的item参数。
        holder2.mBinding.executePendingBindings() // 调用binding对象的executePendingBindings方法，执行数据绑定的操作。
    }
}
