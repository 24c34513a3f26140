package permission.dialog

import android.view.View
import app.storage4.EventReporter
import app.text.cipher.Base64Decoder

class DismissClickListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportEventWithExtra(
            dialog.source,
            Base64Decoder.decodeWithKey(
                byteArrayOf(
                    29,
                    18,
                    41,
                    90,
                    91,
                    67,
                    93,
                    -86,
                    3,
                    84,
                    94,
                    -39,
                    115,
                    86,
                    116,
                    30,
                    -79,
                    30,
                    96,
                    -95,
                    106,
                    -11
                ), 96
            )
        )
        dialog.dismiss()
    }
}
