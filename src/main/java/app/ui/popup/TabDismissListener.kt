/*
 * When a popup closes, resets the tab's arrow view, if one exists, to the downward arrow drawable.
 */
package app.ui.popup

import android.widget.PopupWindow
import app.clean.R
import com.vellafen.module.widget.TxTab

class TabDismissListener(private val tab: TxTab) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        tab.arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }
}
