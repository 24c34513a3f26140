/*
 * Forwards any click to the toolbar's first-icon handler, doing nothing while toolBarClickEvent is
 * null.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarFirstClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        toolbar.toolBarClickEvent?.onToolBarFirstClick()
    }
}
