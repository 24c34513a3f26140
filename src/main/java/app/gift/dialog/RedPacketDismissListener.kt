/*
 * On click, sets result code -2 on the success dialog and dismisses it, even after state has been
 * saved.
 */
package app.gift.dialog

import android.view.View

class RedPacketDismissListener(val dialog: RedPacketSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
