/*
 * Mirrors a running ValueAnimator into the wallet view, writing each frame's value into the
 * balance text through ScaleFormatter.
 */
package app.ui.header

import android.animation.ValueAnimator
import app.anim.zoom.ScaleFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAnimatorListener(val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws ClassCastException unless the animator produces Float values, as ofFloat
        // does.
        val value = animator.animatedValue as Float
        walletView.binding.userBalanceText.text = ScaleFormatter.formatScale(value, 2)
    }
}
