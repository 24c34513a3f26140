/*
 * Shows junk slots as rows in a RecyclerView. onCreateViewHolder inflates the detail row layout
 * and wraps it in ChildViewHolder. bindData fills that row from one slot. Taps on the row's action
 * button go to onClick, which passes the slot at the tapped position to the adapter's item click
 * listener, if one is set.
 */
package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.junk.LayoutResources
import app.junk.views.DetailItemViews
import app.junk.JunkSectionGroup.Slot as JunkSlot
import app.network.ui.debounceClickListener
import app.ui.base2.BindingAdapter
import app.common.util.SizeFormatter

class JunkDetailAdapter : BindingAdapter<JunkSlot>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v = inflater.inflate(LayoutResources.cleanup_item_junk_detail_child, parent, false)

        return ChildViewHolder(v)
    }

    inner class ChildViewHolder(v: View) : BindingAdapter.BindingViewHolder<JunkSlot, ViewDataBinding>(
            v), View.OnClickListener {

        /**
         * Registered once per holder, not on every bind, so recycled rows keep a single listener.
         */
        init {
            (mBinding as DetailItemViews).actionButton.debounceClickListener(this)
        }

        override fun bindData(slot: JunkSlot) {
            // the base holder keeps its binding untyped
            val binding = this.mBinding as DetailItemViews

            binding.bind(slot)
            binding.icon.setImageDrawable(slot.item.icon)
            binding.title.text = slot.item.label

            // A null attributes or null value becomes an empty string, so the description is
            // hidden.
            val des = slot.item.attributes?.value ?: ""
            if (des.isNotEmpty()) {
                binding.description.visibility = View.VISIBLE
                binding.description.text = des
            } else {
                // GONE rather than INVISIBLE, so an empty description takes no space in the row.
                binding.description.visibility = View.GONE
            }

            binding.size.text = SizeFormatter.format(slot.item.count)
        }

        override fun onClick(v: View) {
            onItemClickListener?.let { listener ->
                val position = layoutPosition
                // The slot is read from adapter.items at the current layoutPosition rather than
                // kept from bindData.
                listener.onItemClick(v, position, adapter.items[position] as JunkSlot)
            }
        }
    }

}
