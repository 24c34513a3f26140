/*
 * Keeps an amount label centred over the current point of a two-part progress bar while an integer
 * animation runs. On each frame the value is stored in the layout's progress holder and turned
 * into a pixel offset, first across the main bar and then across the tail bar. The label's start
 * margin is then set to that offset.
 */
package app.cash.overlay

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.cipher.StringDecoder
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class CashProgressAnimator(private val progressLayout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 169))
        val currentValue = value as Int
        progressLayout.getMProgress().set(currentValue)
        val position = intArrayOf(0, 0)
        progressLayout.views.progressBar.getLocationInWindow(position)
        // Values up to 30 map onto the main bar, the rest onto the tail bar after it.
        val currentX: Int
        // For example, a 300 px main bar with max 30 and a value of 10 gives 300 / 30 × 10 = 100
        // px. Values above 30 start at the main bar's full width and add the tail bar's share for
        // the amount past 30.
        currentX = if (currentValue <= 30) {
            (progressLayout.views.progressBar.width.toFloat() / progressLayout.views.progressBar.max * currentValue).toInt()
        } else {
            progressLayout.views.progressBar.width + (progressLayout.views.progressBarTail.width.toFloat() / progressLayout.views.progressBarTail.max * (currentValue - 30)).toInt()
        }
        val x1 = progressLayout.views.amountText.width
        val x2 = x1 / 2
        // Subtracting half the label width puts the label's centre, not its left edge, at the
        // computed point.
        val targetX = position[0] + currentX - x2
        val params =
            progressLayout.views.amountText.layoutParams ?: return
        // Only ConstraintLayout params get the new margin. Reassigning layoutParams makes the view
        // lay out again.
        if (params is ConstraintLayout.LayoutParams) {
            params.setMarginStart(targetX)
            progressLayout.views.amountText.layoutParams = params
        }
    }

}
