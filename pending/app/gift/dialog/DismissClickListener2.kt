/*
 * On click, reports result -2 to the host dialog and then dismisses it, allowing state loss.
 */
package app.gift.dialog

import android.view.View

class DismissClickListener2(private val mHost: GiftBigDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        mHost.finishWithResult(-2)
        mHost.dismissAllowingStateLoss()
    }
}
