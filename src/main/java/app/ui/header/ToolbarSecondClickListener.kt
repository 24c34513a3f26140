/*
 * Forwards a click to the toolbar's second-icon handler, reading toolBarClickEvent at click time,
 * so a handler set later is used.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/**
 * 第二个图标点击事件
 */
class ToolbarSecondClickListener(val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        toolbar.toolBarClickEvent?.onToolBarSecondClick()
    }
}
