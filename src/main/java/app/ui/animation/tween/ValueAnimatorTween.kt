/*
 * Drives a float ValueAnimator and republishes its progress and lifecycle as RewardState values
 * through the inherited callbackList(). A start method builds a fresh animator, attaches
 * listeners, then starts it, while pause, resume and cancel act on whatever animator is current
 * and do nothing when it is null. Each update maps the animated float through ProgressController's
 * formatValue into an AdConfig state.
 */
package app.ui.animation.tween

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import TelreVex.callbacks.AdListener
import TelreVex.callbacks.CallbackList
import app.progress.control.ProgressController

class ValueAnimatorTween(sceneConfig: AdListener, sceneCallback: (CallbackList<RewardState>) -> Unit) : PreAppInstallFragment(sceneConfig, sceneCallback) {
    @JvmField
    var animator: ValueAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    /**
     * Has to run after animator is assigned and before start(), or the Started event fired by
     * start() would be missed.
     */
    fun addListeners() {
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            // Publishes the formatted value only while an animator is still attached
            callbackList().value = if (animator != null) RewardState.AdConfig(ProgressController.instance.formatValue(value)) else null
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // A ValueAnimator also reports end after a cancel of a running animation, so Ended is
            // published in that case too.
            override fun onAnimationEnd(animation: Animator) {
                callbackList().value = RewardState.Ended(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                callbackList().value = RewardState.Started(animation)
            }
        })
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        // Ended is delivered during this call, while animator still holds the instance, before the
        // reference is cleared.
        animator?.cancel()
        animator = null
    }

    override fun start(target: View, duration: Long, vararg values: Float) {
        // The varargs are the keyframes: values 0f, 1f with duration 300 animate from 0 to 1 over
        // 300 ms.
        animator = ValueAnimator.ofFloat(*values)
        animator?.setDuration(duration)
        addListeners()
        animator?.start()
    }

    fun startWithInterpolator(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.setDuration(duration)
        animator?.setInterpolator(interpolator)
        animator?.setStartDelay(delay)
        addListeners()
        animator?.start()
    }
}
