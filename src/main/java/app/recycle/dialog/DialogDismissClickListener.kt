/*
 * Click handler that only dismisses the recycled-items confirm dialog.
 */
package app.recycle.dialog

import android.view.View

class DialogDismissClickListener(val dialog: RecycledConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
