/*
 * Closes the given GiftBigDialogFragment on any click after setting its result code to -2,
 * dismissing even after state is saved.
 */
package app.gift.dialog

import android.view.View

class DismissClickListener : View.OnClickListener {

    private val dialog: GiftBigDialogFragment

    constructor(dialog: GiftBigDialogFragment) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
