/*
 * Binds TabItem entries into menu rows of a RecyclerView list, and each row shows either a fixed
 * drawable or an animation depending on the item type. Each holder registers a debounced click
 * handler once when it is created. On every bind, the item goes through the data binding, and then
 * showIcon or showAnimation switches which of the two views is visible.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.session.parcel.TabItem
import app.mine.databinding.MineMenuBinding
import app.cleanup.common.ext.debounceClicks
import app.ui.base2.BindingAdapter

class MineMenuDelegate : BindingAdapter<TabItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return MineMenuHolder(inflater.inflate(R.layout.mine_item_menu, group, false))
    }

    inner class MineMenuHolder(view: View) : BindingViewHolder<TabItem, MineMenuBinding>(view) {
        private val binding get() = mBinding

        /**
         * When a click fires, the handler reads the item from adapter.items at the current
         * layoutPosition. It then passes the view, position and item to the click listener, if one
         * is set.
         */
        init {
            view.debounceClicks {
                val listener = onItemClickListener
                listener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as TabItem)
            }
        }

        override fun bindData(item: TabItem) {
            binding.bind(item)

            // Types 0 and 2 play an animation whose asset name and image folder come from the
            // calls below. Types 1, 3, 4 and 5 show a fixed drawable. Any other type changes
            // neither view, so both keep the visibility left by the previous bind.
            when (item.type) {
                0 -> {
                    val animation = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 211)
                    val imagesFolder = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 110)
                    this.showAnimation(animation, imagesFolder)
                }

                1 -> this.showIcon(R.drawable.mine_icon_lottery_card)
                2 -> {
                    val animation = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 249)
                    val imagesFolder = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 31)
                    this.showAnimation(animation, imagesFolder)
                }

                3 -> this.showIcon(R.drawable.mine_icon_phrase)
                4 -> this.showIcon(R.drawable.mine_icon_setting)
                5 -> this.showIcon(R.drawable.mine_icon_about)
            }
        }

        /**
         * 显示图标
         */
        fun showIcon(@DrawableRes iconId: Int) {
            binding.lottieView.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setImageResource(iconId)
        }

        /**
         * 显示动画
         */
        fun showAnimation(animation: String, images: String) {
            binding.iconImage.visibility = View.GONE
            binding.lottieView.visibility = View.VISIBLE
            binding.lottieView.setImageAssetsFolder(images)
            binding.lottieView.setAnimation(animation)
        }

    }

}
