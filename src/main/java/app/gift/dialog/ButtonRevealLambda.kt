/*
 * Tick callback that shows the reveal button only when the tick equals totalSeconds - 1. For
 * totalSeconds 4 that is tick 3. Null or other ticks change nothing.
 */
package app.gift.dialog

import android.view.View
import app.gift.databinding.FragmentLotteryRedPacketBinding

class ButtonRevealLambda(private val mHost: RedPacketFragment, private val totalSeconds: Long) : (Long?) -> Unit {

    override fun invoke(remain: Long?) {
        val sharedBinding = mHost.binding as FragmentLotteryRedPacketBinding
        if (remain != null && remain == totalSeconds - 1) {
            sharedBinding.revealButton.visibility = View.VISIBLE
        }
    }
}
