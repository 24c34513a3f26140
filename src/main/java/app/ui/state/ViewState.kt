/*
 * Mutable view display settings, defaulting to hidden, enabled, fully opaque and unanchored.
 */
package app.ui.state

import android.view.View

class ViewState {
    var visible: Boolean = false
    var gravity: Int = 0
    var enabled: Boolean = true
    var anchor: View? = null
    /**
     * 255 is the upper end of the 0 to 255 alpha range used by Android drawables.
     */
    var alpha: Int = 255
    var offset: Int = 0
}
