package app.cleanup.tools.menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.tools.menu.databinding.ToolsMenuItemBinding
import app.cleanup.tools.model.ToolItem
import app.network.ui.debounceClicks
import app.text.ResourceStrings
import app.text.TelreVex
import app.torch.TorchController
import app.ui.base2.BindingAdapter
import app.util.ArrayUtils

class ToolsMenuAdapter : BindingAdapter<ToolItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.cleanupx_tools_item_menu, group, false))
    }

    inner class ViewHolder internal constructor(view: View) : BindingViewHolder<ToolItem>(view) {
        init {
            debounceClicks(view, { v: View ->
                val listener = this@ToolsMenuAdapter.onItemClickListener
                if (listener != null) {
                    val pos = layoutPosition
                    listener.onItemClick(v, pos, adapter.items[pos] as ToolItem)
                }
            })
        }

        override fun bindData(item: ToolItem) {
            ArrayUtils.loadImage((mBinding as ToolsMenuItemBinding).icon, item.icon)
            when (item.type) {
                111 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 115))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(TelreVex.decrypt(byteArrayOf(), 75)))
                }
                211 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 41))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 4)))
                }
                311 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 51))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 79)))
                }
                411 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(ResourceStrings.decrypt(byteArrayOf(), 116))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 251)))
                }
                511 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 60))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(TelreVex.decrypt(byteArrayOf(), 251)))
                    // Flashlight entry: the icon reflects whether the torch is on
                    if (TorchController.torchOn) {
                        ArrayUtils.loadImage((mBinding as ToolsMenuItemBinding).icon, item.icon)
                    } else {
                        ArrayUtils.loadImage((mBinding as ToolsMenuItemBinding).icon, R.drawable.cleanup_icon_tools_flashlight_close)
                    }
                }
                611 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 165))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 33)))
                }
                711 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 236))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 195)))
                }
                811 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(ResourceStrings.decrypt(byteArrayOf(), 219))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 158)))
                }
                else -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 35))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(ResourceStrings.decrypt(byteArrayOf(), 125)))
                }
            }
        }
    }
}
