/*
 * Shows menu rows in a RecyclerView, each bound to a PlaceholderItem through a data-binding view
 * holder. onCreateViewHolder inflates the menu layout without attaching it and wraps it in
 * MenuViewHolder. The holder forwards debounced clicks, with the row's position and item, to the
 * adapter's onItemClickListener, and for type-0 items it swaps the hint view for a fixed icon.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter
import app.module.user.mine.R
import app.module.user.mine.databinding.MineItemMenuBinding
import app.session.parcel.PlaceholderItem

class MineMenuAdapter : BindingAdapter<PlaceholderItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuViewHolder(
            inflater.inflate(
                R.layout.mine_item_menu_apk,
                parent,
                false
            )
        )
    }



    inner class MenuViewHolder constructor(view: View) :
        BindingViewHolder<PlaceholderItem, MineItemMenuBinding>(view) {


        init {
            // The position is read when the click arrives rather than at bind time, so the
            // listener gets the row's current item. If no listener is set, clicks are ignored.
            view.debounceClicks { clicked ->
                this@MineMenuAdapter.onItemClickListener?.let {
                    val position = layoutPosition
                    it.onItemClick(
                        clicked,
                        position,
                        this@MineMenuAdapter.adapter.items[position] as PlaceholderItem
                    )
                }
            }
        }

        override fun bindData(item: PlaceholderItem) {
            val binding = this.mBinding

            binding.setItem(item)

            // Only type 0 changes visibility, so other types keep whatever visibility a recycled
            // view had from an earlier bind.
            if (item.type == 0){
                val iconRes = R.drawable.mine_icon_god_of_wealth
                binding.innerHintView.visibility = View.GONE
                binding.innerIconView.visibility = View.VISIBLE
                binding.innerIconView.setImageResource(iconRes)
            }
        }
    }
}
