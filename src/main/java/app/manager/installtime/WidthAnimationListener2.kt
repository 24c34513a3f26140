/*
 * Applies each animated integer as the search edit's layout width in pixels, then requests layout
 * so the new width takes effect.
 */
package app.manager.installtime

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.manager.AppManagerActivity

class WidthAnimationListener2(@JvmField val searchBar: AppManagerActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val lp: ViewGroup.LayoutParams = searchBar.searchEdit.layoutParams

        lp.width = animation.animatedValue as Int

        searchBar.searchEdit.requestLayout()
    }
}
