/*
 * Reacts to taps on the small red packet button inside a stage list item. It reports an event
 * chosen by position, clears that item's selected flag, redraws the row and forwards the index to
 * the view's listener.
 */
package app.lottery.ui.redpacket

import android.view.View
import app.lottery.cache.EventReporter
import com.app.game.lottery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

class LotteryItemClickListener constructor(val lotteryView: LotteryView) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Only positions 0, 1 and 2 report an event; any other position still clears the flag
            // and forwards the index.
            when (position) {
                0 -> {
                    EventReporter.reportStart()
                }

                1 -> {
                    EventReporter.reportPageShow()
                }

                2 -> {
                    EventReporter.reportStop()
                }

                else -> {}
            }
            // position must be a valid index into stageItemData.
            lotteryView.stageItemData.get(position)
                .selected = false
            adapter.notifyItemChanged(position)
            lotteryView.itemClickListener?.onIndexSelected(position)
        }
    }
}
