/*
 * Binds each TaskOptions to a junk category row. The select box background shows whether the item
 * is enabled, the title shows its label, and the size text is a prefix followed by the formatted
 * timeoutMillis value and its unit. Taps on the select box are debounced and passed to the
 * adapter's item click listener, if one is set, together with the row's position and item.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.connection.TaskOptions
import app.common.util.SizeFormatter
import app.network.ui.debounceClickListener
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.databinding.JunkClassifyBinding
import app.ui.base2.BindingAdapter

class JunkClassifyAdapter : BindingAdapter<TaskOptions>() {

    /**
     * Every row inflates the same layout. The parent is passed only for layout params, and
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // cleanup_item_junk_classify
        val itemView = inflater.inflate(LayoutIds.cleanup_item_junk_classify, parent, false)
        return JunkClassifyViewHolder(itemView)
    }

    inner class JunkClassifyViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<Any, ViewDataBinding>(itemView), View.OnClickListener {

        /**
         * The click listener is attached once per holder rather than on each bind, so a recycled
         * row never gains a second listener.
         */
        init {
            val img = (mBinding as JunkClassifyBinding).selectBox
            img.debounceClickListener(this)
        }

        override fun bindData(item: Any) {
            val caption = item as TaskOptions
            if (caption.enabled) {
                (mBinding as JunkClassifyBinding).selectBox.setBackgroundResource(DrawableIds.cleanup_box_round_sel)
            } else {
                (mBinding as JunkClassifyBinding).selectBox.setBackgroundResource(DrawableIds.cleanup_box_round_nor)
            }
            (mBinding as JunkClassifyBinding).titleText.text = caption.label

            // The value and its unit are appended in separate steps after the prefix, so the unit
            // directly follows the number.
            val sb = StringBuilder(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 22))
            sb.append(SizeFormatter.formatSize(caption.timeoutMillis))
            sb.append(SizeFormatter.formatUnit(caption.timeoutMillis))
            (mBinding as JunkClassifyBinding).sizeText.text = sb.toString()
        }

        override fun onClick(v: View) {
            // The item is looked up by layoutPosition when the tap happens, so it matches what the
            // row currently shows. If no listener is set, the tap is ignored.
            onItemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as TaskOptions)
        }
    }

}
