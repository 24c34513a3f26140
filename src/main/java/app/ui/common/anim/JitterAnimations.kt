/*
 * Builds a jitter animator tied to a lifecycle that repeats and starts with no delay.
 */
package app.ui.common.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

/**
 * 描述：抖动动画库
 */
object JitterAnimations {

    fun createJitterAnimator(view: View, lifecycle: Lifecycle): BaseAnimator {
        val jitterAnimator = JitterAnimator(
            lifecycle,
            view,
        )
        // Setting the repeat flag makes the jitter loop rather than play once, and a zero start
        // delay makes it begin at once.
        jitterAnimator.isRepeat.set(true)
        jitterAnimator.animator.startDelay = 0L
        // re-register so the animator observes the lifecycle only once
        jitterAnimator.lifecycle.removeObserver(jitterAnimator)
        jitterAnimator.lifecycle.addObserver(jitterAnimator)
        return jitterAnimator

    }

}
