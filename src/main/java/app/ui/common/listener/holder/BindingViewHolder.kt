/*
 * View holder that binds its view once with data binding and sends each item's values through
 * bindingData.
 */
package app.ui.common.listener.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import support.binding.BindingInflater

/**
 * <pre>
 *     desc   : 使用 ViewDataBinding 的ViewHolder
 * </pre>
 */
 
abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
 
    val mBinding: DB = BindingInflater.bind<DB>(view)!!

    override fun bindData(data: T) {
        bindingData(data)
        // Applies the bound values now, before the row is drawn.
        mBinding.executePendingBindings()
    }

    abstract fun bindingData(data: T)

}
