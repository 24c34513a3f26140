/*
 * Collapses the search bar when tapped. An int animator shrinks the search edit's width over 400
 * ms, and WidthAnimationListener2 applies each frame's value. A reset action is handed to
 * CleanBinding as an animator listener. That action clears the query, shows the middle text
 * layout, swaps the close button for the search button and hides the keyboard.
 */
package app.manager.installtime

import android.animation.ValueAnimator
import android.os.IBinder
import android.view.View
import android.view.Window
import app.base.di.holder.AppComponentHolder
import app.core.display.ByteTextBuilder.StringBuilderDecoder
import app.manager.AppManagerActivity

class ClearSearchClickListener(@JvmField val searchBar: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only built here. It runs later, if ever, through the CleanBinding listener, so the reset
        // follows the animation and does not happen on the click itself.
        val callbackAction = {
            searchBar.searchEdit.clearFocus()
            searchBar.searchEdit.setText("")
            searchBar.middleTextLayout.setVisibility(View.VISIBLE)
            searchBar.searchCloseButton.setVisibility(View.GONE)
            searchBar.searchButton.setVisibility(View.VISIBLE)
            val window: Window? = searchBar.window
            val token: IBinder? = window?.peekDecorView()?.windowToken
            searchBar.hideKeyboard(token)
        }

        val animator = AppManagerActivity.defaultIndex
        // Width animates from 333dp to 120dp, converted to pixels
        val widthValues = intArrayOf(
            (StringBuilderDecoder.getDisplayMetrics(byteArrayOf(), 226, AppComponentHolder.baseAppComponent.context.resources).density * 333.0f + 0.5f).toInt(),
            (StringBuilderDecoder.getDisplayMetrics(byteArrayOf(), 226, AppComponentHolder.baseAppComponent.context.resources).density * 120.0f + 0.5f).toInt()
        )
        // Each width gets +0.5f before toInt, which rounds to the nearest pixel. At density 2.75,
        // 333dp gives 915.75 + 0.5 = 916.25, which becomes 916.
        val valueAnimator = ValueAnimator.ofInt(*widthValues).setDuration(400L)
        // The update listener writes every animated value into searchEdit's layout width.
        valueAnimator.addUpdateListener(WidthAnimationListener2(searchBar))
        valueAnimator.addListener(CleanBinding(callbackAction))
        valueAnimator.start()
    }
}
