/*
 * When the search field has focus, this listener widens it from 120dp to 333dp over 400 ms and
 * then swaps the search button for the close button. The ValueAnimator sends each frame to
 * WidthAnimationListener, which writes the value into the field's layout width. The
 * visibility-swap lambda goes to CleanBinding as an animator listener.
 */
package app.manager.installtime

import android.animation.ValueAnimator
import android.view.View
import app.base.di.holder.AppComponentHolder
import app.support.reflect.calls.ResourcesInvoker
import app.manager.AppManagerActivity

class FocusAnimationListener(val host: AppManagerActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v : View?, hasFocus : Boolean) {
        // The check reads searchEdit's current focus instead of hasFocus, so any focus change
        // while the field is focused starts a new animation.
        if (host.searchEdit.isFocused()) {
            val activity = host
            // Handed to the animator listener to swap the search button for the close button
            val showCloseButton = { ->
                activity.middleTextLayout.setVisibility(View.GONE)
                activity.searchButton.setVisibility(View.GONE)
                activity.searchCloseButton.setVisibility(View.VISIBLE)
            }
            // Widens the search field from 120dp to 333dp, converted to pixels
            val animator = ValueAnimator.ofInt(*IntArray(2).also { it[0] = (ResourcesInvoker.invokeOn(
                    byteArrayOf(),
                    226, AppComponentHolder.baseAppComponent.context.getResources()
                ).density * 120f + 0.5f).toInt()
                // Adding 0.5 before toInt rounds to the nearest pixel. At density 1.5, 333f gives
                // 499.5 + 0.5 = 500 px.
                it[1] = (ResourcesInvoker.invokeOn(
                    byteArrayOf(),
                    226, AppComponentHolder.baseAppComponent.context.getResources()
                ).density * 333f + 0.5f).toInt()
            }).setDuration(400)
            // Width updates must be attached before start so the first frame is applied.
            animator.addUpdateListener(WidthAnimationListener(activity))
            animator.addListener(CleanBinding(showCloseButton))
            animator.start()
        }
    }
}
