/*
 * Consumes the back key for any dialog it is attached to, so back presses never close it.
 */
package app.gift.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {

    // 返回键消息事件拦截器
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // True marks both the down and up back events as handled.
            return true
        }

        return false
    }
}
