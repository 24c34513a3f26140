/*
 * Moves an ImageView in a straight line between two Bounds on each ValueAnimator frame, passing
 * the animator's value to an optional TransitionListener first.
 */
package app.lottery.anim

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Bounds update listener for animation.
 */
class BoundsUpdateListener(
    private val listener: TransitionHelper.TransitionListener?,
    private val animView: ImageView,
    private val startBounds: TransitionHelper.Bounds,
    private val endBounds: TransitionHelper.Bounds
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs a float-valued animator, or the cast throws.
        val animatedFraction = animation.animatedValue as Float
        listener?.update(animatedFraction)

        // Left 100 to 300 at 0.25 gives 150; size is not changed.
        val newX = startBounds.left + (endBounds.left - startBounds.left) * animatedFraction
        val newY = startBounds.top + (endBounds.top - startBounds.top) * animatedFraction

        animView.x = newX
        animView.y = newY
    }
}
