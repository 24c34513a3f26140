/*
 * Shows the finger guide over the proceed button of a ScenesPreFragment once the button has been
 * laid out, for when the button was not yet laid out at first visibility.
 */
package app.ui.scenes.pre

import android.view.View
import app.feed.list.ui.resources.databinding.SelectFragment

internal class FingerLayoutListener constructor(val fragment: ScenesPreFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detached first, so later layout passes never add a second finger view.
        v.removeOnLayoutChangeListener(this)
        with(fragment) {
            if (isVisible) {
                fingerView = fingerHelper.showFinger(
                    (binding() as SelectFragment).contentLayout,
                    (binding() as SelectFragment).proceedButton,
                    fingerWidth = 130f
                )
            }
        }
    }
}
