/*
 * Tick callback that shows totalSeconds - remain - 1. For totalSeconds 5, ticks 0 to 4 display 4
 * down to 0. On tick 4 the text is cleared and enabled, and the reveal button is shown.
 */
package app.gift.dialog

import android.view.View
import app.gift.databinding.AwardDialogBinding

class CountdownLambda(private val mHost: AwardDialogFragment, private val totalSeconds: Long) : (Long) -> Unit {

    override fun invoke(remain: Long) {
        val sharedBinding = mHost.binding as AwardDialogBinding
        sharedBinding.countdownText.text = (totalSeconds - remain - 1).toString()
        if (remain == totalSeconds - 1) {
            sharedBinding.countdownText.isEnabled = true
            sharedBinding.countdownText.text = ""
            sharedBinding.revealButton.visibility = View.VISIBLE
        }
    }
}
