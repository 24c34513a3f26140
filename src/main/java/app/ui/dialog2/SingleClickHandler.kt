/*
 * Calls the click listener only when the view becomes visible; hiding it does nothing, yet true is
 * returned either way.
 */
package app.ui.dialog2

import android.view.View
import app.ui.listener.ViewVisibilityListener

class SingleClickHandler(
    val clickListener: View.OnClickListener?
) : ViewVisibilityListener {

    override fun onVisibilityChanged(view: View, visible: Boolean): Boolean {
        if (visible) {
            clickListener?.onClick(view)
        }
        return true
    }
}
