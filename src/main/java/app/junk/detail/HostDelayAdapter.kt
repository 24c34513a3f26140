/*
 * Binds each JunkSectionGroup.PriorityEntry to a row with an icon, a label and a delay display.
 * bindData picks one of three looks, loading, measured delay or error, from the adapter-wide
 * showDelay flag, then item.weight, then the sign of item.order. Both the delay label and its
 * colour come from the same value buckets, so they always agree. Rows that are already bound keep
 * their look until they are bound again.
 */
package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ScenesItemHostDelayBinding
import app.junk.JunkSectionGroup
import app.text.cipher.StringDecoder
import app.ui.base2.BindingAdapter
import secure.text.TextDecoder

class HostDelayAdapter : BindingAdapter<JunkSectionGroup.PriorityEntry>() {
    /**
     * Read at bind time by every holder. When it is false, every row shows loading, and showError
     * hides the delay text.
     */
    var showDelay: Boolean = false

    // 按延迟区间选择文字颜色
    fun delayColor(value: Int, view: View): Int {
        val context = view.context
        val resources = context.resources
        // The ranges are inclusive and leave no gaps from 0 to 500. Anything above 500, or any
        // negative value, falls to textRed. For example, 45 gives green_60c48b and 150 gives
        // red_f59285.
        return ResourcesCompat.getColor(
            resources,
            when (value) {
                in 0..30 -> R.color.green_15b464
                in 31..50 -> R.color.green_60c48b
                in 51..100 -> R.color.green_7acc9c
                in 101..200 -> R.color.red_f59285
                in 201..500 -> R.color.red_f47f6f
                else -> R.color.textRed
            }, null
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.scenes_item_host_delay, parent, false)
        return BindingViewHolder(view)
    }

    /**
     * The holder is inner so that it can read showDelay. Its data type is Any, so bindData has to
     * cast.
     */
    inner class BindingViewHolder(view: View) : BindingAdapter.BindingViewHolder<Any, ViewDataBinding>(view) {
        override fun bindData(data: Any) {
            // Throws ClassCastException if the adapter is ever handed another item type.
            val item = data as JunkSectionGroup.PriorityEntry
            val binding = mBinding as ScenesItemHostDelayBinding

            // rank is used directly as a drawable resource id.
            binding.icon.setImageResource(item.rank)
            binding.label.text = item.label

            // order holds the delay value that drives the text, colour and number.
            val value = item.order
            when {
                // 未开启延迟显示时只显示加载状态
                !showDelay -> {
                    showLoading()
                }

                // Weight 2 is a finished measurement. A negative value still shows as an error.
                item.weight == 2 -> {
                    if (value <= -1) {
                        showError(item)
                    } else {
                        // These ranges match delayColor. For example, 75 falls in 51..100 in both,
                        // so the label and its colour stay in step.
                        binding.delayText.text = when {
                            value < 0 -> StringDecoder.decode(byteArrayOf(), 246)
                            value in 0..30 -> StringDecoder.decode(byteArrayOf(), 147)
                            value in 31..50 -> TextDecoder.decode(byteArrayOf(), 186)
                            value in 51..100 -> TextDecoder.decode(byteArrayOf(), 246)
                            value in 101..200 -> StringDecoder.decode(byteArrayOf(), 28)
                            value in 201..500 -> TextDecoder.decode(byteArrayOf(), 102)
                            else -> StringDecoder.decode(byteArrayOf(), 158)
                        }
                        binding.delayText.isVisible = true
                        binding.delayText.setTextColor(delayColor(value, binding.delayText))
                        // Rows are recycled, so any background left from an earlier binding is
                        // cleared.
                        binding.delayText.background = null
                        binding.loading.isVisible = false
                        binding.valueText.text = value.toString()
                        binding.valueText.setTextColor(
                            ResourcesCompat.getColor(
                                binding.valueText.resources,
                                R.color.primaryTextColor,
                                null
                            )
                        )
                        binding.valueText.isVisible = true
                    }
                }

                // Weight 1 shows loading even while showDelay is on. Any weight other than 1 or 2
                // goes to the error look.
                item.weight == 1 -> {
                    showLoading()
                }
                // 其他状态
                else -> {
                    showError(item)
                }
            }
        }

        /**
         * The delay text is coloured by item.order, so a negative order gets textRed. The value
         * text always turns red and visible.
         */
        fun showError(item: JunkSectionGroup.PriorityEntry) {
            val binding = mBinding as ScenesItemHostDelayBinding
            if (showDelay) {
                binding.delayText.text = StringDecoder.decode(byteArrayOf(), 226)
                binding.delayText.isVisible = true
                binding.delayText.setTextColor(delayColor(item.order, binding.delayText))
            } else {
                binding.delayText.isVisible = false
            }
            binding.loading.isVisible = false
            binding.valueText.text = StringDecoder.decode(byteArrayOf(), 231)
            binding.valueText.setTextColor(
                ResourcesCompat.getColor(binding.valueText.resources, R.color.textRed, null)
            )
            binding.valueText.isVisible = true
        }

        fun showLoading() {
            val binding = mBinding as ScenesItemHostDelayBinding
            // isInvisible keeps the text's space, so the row does not reflow while loading.
            binding.delayText.isInvisible = true
            binding.loading.isVisible = true
            binding.valueText.text = StringDecoder.decode(byteArrayOf(), 100)
            binding.valueText.setTextColor(
                ResourcesCompat.getColor(
                    binding.valueText.resources,
                    R.color.primaryTextColor,
                    null
                )
            )
        }
    }
}
