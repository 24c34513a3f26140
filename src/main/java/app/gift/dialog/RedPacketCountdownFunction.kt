/*
 * A per-tick callback that counts down on the close button and, on the final tick, enables the
 * button and shows a close icon.
 */
package app.gift.dialog

import app.lottery.common.gift.R

class RedPacketCountdownFunction(val dialog: RedPacketSuccessFragment, val total: Long) : (Long) -> Unit {

    override fun invoke(second: Long) {
        // With total 5, ticks 0 to 4 show 4, 3, 2, 1 and 0, and the text is then cleared at tick
        // 4.
        dialog.binding.showClose.text = (total - second - 1).toString()
        if (second == total - 1) {
            dialog.binding.showClose.isEnabled = true
            dialog.binding.showClose.text = ""
            dialog.binding.showClose.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
    }
}
