/*
 * Runs the close button's countdown. Each tick logs the time left, shows remainingCount and then
 * lowers it by one. When the timer finishes, the number is hidden, the close icon is shown and the
 * view is enabled.
 */
package app.cash.overlay

import android.os.CountDownTimer
import android.view.View
import app.text.cipher.StringDecoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

class CloseCountDownTimer(
    private val closeView: CountDownCloseView,
    ms: Long, di: Long
) : CountDownTimer(ms, di) {
    override fun onFinish() {
        CountDownCloseView.getLogger(closeView).log(StringDecoder.decode(byteArrayOf(), 212))
        closeView.countdownText.visibility = View.GONE
        closeView.closeIcon.visibility = View.VISIBLE
        cancel()
        closeView.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.getLogger(closeView).log(StringDecoder.decode(byteArrayOf(), 153) + millisUntilFinished)
        // The number shown is the count before the decrement, so remainingCount must be set before
        // the timer starts.
        closeView.countdownText.text = "${closeView.remainingCount}"
        closeView.remainingCount--
    }
}
