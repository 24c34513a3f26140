/*
 * Binds Label items into RecyclerView rows. Each holder fills its data binding and sets the
 * container height from the item type. For type 1 items it also loads item.value into the avatar
 * view with rounded corners. The adapter makes one holder per inflated row and calls bindData on
 * every bind.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.session.parcel.Label
import app.mine.databinding.MineDetailBinding
import app.ui.base2.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.base.core.platform.component.holder.baseAppComponent
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import core.base.glide.GlideRequests

class MineDetailDelegate : BindingAdapter<Label>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return MineDetailHolder(inflater.inflate(R.layout.mine_item_menu_detail, group, false))
    }

    inner class MineDetailHolder(view: View) : BindingViewHolder<Label, MineDetailBinding>(view) {
        private val binding get() = mBinding

        override fun bindData(item: Label) {
            binding.bind(item)

            // 动态调整item高度
            val layoutParams = binding.container.layoutParams
            // Type 1 rows are 60 scaled by density and all other types 48. Adding 0.5 before toInt
            // rounds to the nearest pixel: density 2.75 gives 165.5 → 165 and 132.5 → 132.
            layoutParams.height = if (item.type == 1) {
                (oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oOO00OOo(
                    byteArrayOf(), 226, baseAppComponent.application().resources
                ).density * 60f + 0.5f).toInt()
            } else {
                (oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oOO00OOo(
                    byteArrayOf(), 226, baseAppComponent.application().resources
                ).density * 48f + 0.5f).toInt()
            }

            // 加载图片
            if (item.type == 1) {
                // Only type 1 rows load an image, and the avatar drawable shows while it loads and
                // if the load fails.
                val request = (Glide.with(binding.avatar) as GlideRequests).load(item.value)
                    .error(R.drawable.mine_icon_avatar)
                    .placeholder(R.drawable.mine_icon_avatar)
                // The corner radius is the same 60-times-density value used for a type 1 row's
                // height.
                val radius = (oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oOO00OOo(
                    byteArrayOf(), 226, baseAppComponent.application().resources
                ).density * 60f + 0.5f).toInt()
                val options: RequestOptions = RequestOptions().transform(RoundedCorners(radius))
                request.apply(options).into(binding.avatar)
            }
        }
    }

}
