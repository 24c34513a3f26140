/*
 * Binds ToolItem rows for a RecyclerView tools menu. Each row's view is inflated from a layout,
 * and its clicks are debounced and passed to the adapter's item-click listener along with the
 * row's position and item. bindData sets the icon from item.retryCount. It then uses item.type to
 * choose a title and an indicator colour, both produced by decrypt calls that take a per-type
 * number. Type 511 also reads TorchController.isTorchOn, so its icon only changes when the row is
 * bound again.
 */
package app.cleanup.tools.menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.tools.menu.databinding.ToolsMenuItemBinding
import app.cleanup.tools.model.ToolItem
import app.cleanup.common.ext.debounceClicks
import app.text.ResourceStrings
import app.text.TelreVex
import app.torch.TorchController
import app.ui.base2.BindingAdapter
import lib.common.ui.util.ArrayUtils

/**
 * Adds nothing to BindingAdapter beyond creating the view holder; click wiring and binding happen
 * in the holder.
 */
class ToolsMenuAdapter : BindingAdapter<ToolItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params be resolved.
        return ViewHolder(inflater.inflate(R.layout.cleanupx_tools_item_menu, group, false))
    }

    /**
     * Declared inner so the click handler can reach the outer adapter's listener and item list.
     */
    inner class ViewHolder internal constructor(view: View) : BindingViewHolder<ToolItem, ToolsMenuItemBinding>(view) {
        init {
            view.debounceClicks({ v: View ->
                val listener = this@ToolsMenuAdapter.onItemClickListener
                if (listener != null) {
                    // The item is looked up by the current layout position at click time rather
                    // than captured in bindData, so it matches the row as currently shown.
                    val pos = layoutPosition
                    listener.onItemClick(v, pos, this@ToolsMenuAdapter.adapter.items[pos] as ToolItem)
                }
            })
        }

        override fun bindData(item: ToolItem) {
            // Every type gets this icon first; only the 511 branch may replace it.
            ArrayUtils.setImageResourceById((mBinding as ToolsMenuItemBinding).icon, item.retryCount)
            // Color.parseColor throws IllegalArgumentException if a decrypted string is not a
            // colour format it accepts. Codes that match no branch use the else defaults.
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
                // For 511, the isTorchOn check below decides which icon stays.
                511 -> {
                    (mBinding as ToolsMenuItemBinding).title.setText(TelreVex.decrypt(byteArrayOf(), 60))
                    (mBinding as ToolsMenuItemBinding).indicator.setBackgroundColor(Color.parseColor(TelreVex.decrypt(byteArrayOf(), 251)))
                    // Flashlight entry: the icon reflects whether the torch is on
                    if (TorchController.isTorchOn) {
                        // Torch on: this sets the same icon already applied above, so the row
                        // looks as it did before this branch.
                        ArrayUtils.setImageResourceById((mBinding as ToolsMenuItemBinding).icon, item.retryCount)
                    } else {
                        // Torch off: replaces the item's icon with the closed flashlight drawable.
                        ArrayUtils.setImageResourceById((mBinding as ToolsMenuItemBinding).icon, R.drawable.cleanup_icon_tools_flashlight_close)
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
