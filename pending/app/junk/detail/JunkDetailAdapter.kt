package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.junk.LayoutResources
import app.cleaner.junk.databinding.DetailItemViews
import app.cleaner.junk.model.JunkSlot
import app.cleaner.network.ui.debounceClickListener
import app.ui.base2.BindingAdapter
import app.core.common.util.text.format.SizeFormatter

class JunkDetailAdapter : BindingAdapter<JunkSlot>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v = inflater.inflate(LayoutResources.cleanup_item_junk_detail_child, parent, false)

        return ChildViewHolder(v)
    }

    inner class ChildViewHolder(v: View) : BindingViewHolder(
            v), View.OnClickListener {

        init {
            (binding as DetailItemViews).actionButton.debounceClickListener(this)
        }

        override fun bindData(slot: JunkSlot) {
            // the base holder keeps its binding untyped
            val binding = this.binding as DetailItemViews

            binding.bind(slot)
            binding.icon.setImageDrawable(slot.item.drawable)
            binding.title.text = slot.item.name

            val des = slot.item.extra?.value ?: ""
            if (des.isNotEmpty()) {
                binding.description.visibility = View.VISIBLE
                binding.description.text = des
            } else {
                binding.description.visibility = View.GONE
            }

            binding.size.text = SizeFormatter.format(slot.item.size)
        }

        override fun onClick(v: View) {
            onItemClickListener?.let { listener ->
                val position = layoutPosition
                listener.onItemClick(v, position, adapter.items[position] as JunkSlot)
            }
        }
    }

}
