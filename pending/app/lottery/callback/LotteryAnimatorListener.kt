/*
 * Reacts to the start of a transition by hiding the wheel view and, if auto-lottery is on for the
 * fragment, clicking the spin button from code; the end and progress callbacks do nothing.
 */
package app.lottery.callback

import android.animation.Animator
import android.view.View
import app.lottery.anim.TransitionListener
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(val fragment: LotteryFragment) : TransitionListener {
    override fun onStart(animator: Animator) {
        fragment.getBinding().wheelView.visibility = View.INVISIBLE
        if (LotteryFragment.isAutoLotteryOn(fragment)) {
            fragment.getBinding().spinPanel.spinButton.performClick()
        }
    }

    override fun onEnd(animator: Animator) {

    }

    override fun update(animator: Float) {

    }
}
