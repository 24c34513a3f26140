/*
 * Turns visibility changes into clicks: becoming visible runs the positive listener and becoming
 * hidden runs the negative one, and a null listener is skipped.
 */
package app.ui.dialog2

import android.view.View
import app.ui.listener.ViewVisibilityListener

class ClickRouter(
    val positiveListener: View.OnClickListener?,
    val negativeListener: View.OnClickListener?
) : ViewVisibilityListener {

    override fun onVisibilityChanged(view: View, visible: Boolean): Boolean {
        if (visible) positiveListener?.onClick(view) else negativeListener?.onClick(view)
        // Returns true in both cases, even when the chosen listener is null.
        return true
    }
}
