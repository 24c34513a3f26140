/*
 * On click, calls the dialog listener's onConfirm if one is set, then dismisses the dialog.
 */
package app.recycle.dialog

import android.view.View

class DismissClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onConfirm();dialog.dismiss()
    }
}
