/*
 * Reports the click under the owning dialog's source string, then dismisses that dialog.
 */
package permission.dialog

import android.view.View
import app.storage4.EventReporter
import app.text.cipher.Base64Decoder

class DismissClickListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportEventWithExtra(
            dialog.source,
            Base64Decoder.decodeWithKey(byteArrayOf(), 96)
        )
        // The source read above is set by showDialog before the dialog is shown.
        dialog.dismiss()
    }
}
