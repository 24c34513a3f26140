/*
 * Applies each animated integer as the search field's layout width in pixels and requests a
 * relayout so the change takes effect.
 */
package app.manager.installtime

import android.animation.ValueAnimator
import app.manager.AppManagerActivity

class WidthAnimationListener(val host: AppManagerActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = host.searchEdit.getLayoutParams()
        // The cast expects an integer animator, such as the ValueAnimator.ofInt one built on
        // focus.
        params.width = (animation.getAnimatedValue() as Int)
        host.searchEdit.requestLayout()
    }
}
