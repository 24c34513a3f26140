/*
 * Opens a system screen for this app's package, using a URI built from a decoded scheme and the
 * package name. It then reports the click under the dialog's source and dismisses the dialog.
 */
package permission.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.feature.core.context.getApplication
import app.feature.core.context.getContext
import app.storage4.EventReporter
import app.text.cipher.Base64Decoder
import TelreVex.text.StringDecoder

class SettingsClickListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent =
            Intent(
                Base64Decoder.decodeWithKey(byteArrayOf(), 216)
            )
        // Lets startActivity work when getContext returns a non-activity context, which requires
        // this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts(
            StringDecoder.decryptString(
                byteArrayOf(
                    33,
                    88,
                    -25,
                    32,
                    -107
                ), 51
            ), getApplication().packageName, null
        )
        getContext().startActivity(intent)
        // Reporting runs only after startActivity returns, so if it throws, no event is sent and
        // the dialog stays open.
        EventReporter.reportEventWithExtra(
            dialog.source,
            Base64Decoder.decodeWithKey(byteArrayOf(), 196)
        )
        dialog.dismiss()
    }
}
