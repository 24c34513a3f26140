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
                Base64Decoder.decodeWithKey(
                    byteArrayOf(
                        -36,
                        35,
                        61,
                        -95,
                        127,
                        -6,
                        -84,
                        120
                    ), 216
                )
            )
        intent.addFlags(268435456)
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
        EventReporter.reportEventWithExtra(
            dialog.source,
            Base64Decoder.decodeWithKey(
                byteArrayOf(
                    -71,
                    78,
                    -77,
                    113,
                    -111,
                    -85,
                    22,
                    -37,
                    116,
                    -55,
                    -38,
                    -85,
                    -107,
                    -80,
                    3,
                    -40,
                    -75,
                    -72,
                    -105,
                    0,
                    82,
                    53,
                    94
                ), 196
            )
        )
        dialog.dismiss()
    }
}
