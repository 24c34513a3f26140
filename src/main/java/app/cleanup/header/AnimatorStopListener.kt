/*
 * Stops the Lottie view's animation whenever its animator ends or is cancelled, by calling
 * cancelAnimation on the view passed to the constructor.
 */
package app.cleanup.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.airbnb.lottie.LottieAnimationView

class AnimatorStopListener(private val view: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.cancelAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.cancelAnimation()
    }
}
