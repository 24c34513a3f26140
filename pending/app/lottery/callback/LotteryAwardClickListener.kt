/*
 * Handles taps on a prize row's button: reports a position-based event, clears that prize's
 * selected flag in the fragment and the view-model config, rebinds the row, and spins to the
 * prize's start.
 */
package app.lottery.callback

import android.view.View
import app.progress.control.ProgressController
import app.lottery.cache.EventReporter
import app.feature.game.lottery.R
import app.recycler.adapter.base.core.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

//click lottery slot listener
class LotteryAwardClickListener(val fragment: LotteryFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Only positions 0, 1 and 2 report an event; later rows report nothing.
            when (position) {
                0 -> EventReporter.reportStart()
                1 -> EventReporter.reportPageShow()
                2 -> EventReporter.reportStop()
            }
            // Cleared before notifyItemChanged so the rebound row shows the unselected state.
            fragment.prizes[position].selected = false
            adapter.notifyItemChanged(position)
            fragment.startSpinTo(
                fragment.prizes[position].start,
                ProgressController.instance.computeStep()
            )

            val config = fragment.viewModel.awardConfig.current()
            // Skipped when config or items is null, but get still throws on an out-of-range
            // position.
            config?.items?.get(position)?.selected = false
            fragment.viewModel.refreshAwardConfig()
        }
    }

}
