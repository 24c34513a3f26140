/*
 * On click, sets result code -2 on the red packet dialog and dismisses it, even after state has
 * been saved.
 */
package app.gift.dialog

import android.view.View

class RedPacketCloseListener(val dialog: RedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
