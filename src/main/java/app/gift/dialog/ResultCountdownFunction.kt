/*
 * A per-tick callback that counts down on the result dialog's countdown view and, on the final
 * tick, enables it and shows a close icon.
 */
package app.gift.dialog

import app.lottery.common.gift.R

class ResultCountdownFunction(val dialog: GiftBigDialogFragment, val total: Long) : (Long) -> Unit {

    override fun invoke(second: Long) {
        // With total 3, ticks 0, 1 and 2 show 2, 1 and 0, and the "0" is cleared at tick 2.
        dialog.binding.countdown.text = (total - second - 1).toString()
        if (second == total - 1) {
            dialog.binding.countdown.isEnabled = true
            dialog.binding.countdown.text = ""
            dialog.binding.countdown.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
    }
}
