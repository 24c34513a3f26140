/*
 * Closes the given RedPacketSuccessFragment on any click after setting its result code to -2,
 * dismissing even after state is saved.
 */
package app.gift.dialog

import android.view.View

class DismissAltClickListener : View.OnClickListener {

    private val dialog: RedPacketSuccessFragment

    constructor(dialog: RedPacketSuccessFragment) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
