/*
 * When the popup is dismissed, this listener sets the app_manager_pop_up drawable on tab 0 or tab
 * 1, chosen by the action string it was built with.
 */
package app.manager.installtime

import android.widget.PopupWindow
import app.cleanup.feature.manager.R
import text.cipher.StringDecoder
import app.manager.AppManagerActivity

class PopupDismissListener(val host: AppManagerActivity,
                           val action: String) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // The cheap hash test comes first, and full string equality confirms it. An action that
        // matches neither hash and string leaves both tabs unchanged.
        val i = action.hashCode()
        if (i == -793979454) {
            if (action == StringDecoder.decodeWithKey(
                    byteArrayOf(),
                    43
                )
            ) {
                host.setTabItemView(
                    R.drawable.app_manager_pop_up, 0
                )
            }
        } else {
            if (i == 2143528712 && action == StringDecoder.decodeWithKey(
                    byteArrayOf(),
                    208
                )
            ) {
                host.setTabItemView(
                    R.drawable.app_manager_pop_up, 1
                )
            }
        }
    }
}
