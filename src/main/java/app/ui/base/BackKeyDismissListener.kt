/*
 * Dialog key listener that consumes back-key events whose repeat count is 0, so the dialog's own
 * back handling never sees them; other keys pass through.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

/** 拦截对话框的返回键 */
object BackKeyDismissListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event must be non-null for the back key.
            event!!.repeatCount == 0
        } else {
            false
        }
    }

}
