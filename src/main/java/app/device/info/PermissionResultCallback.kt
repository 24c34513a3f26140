/*
 * Turns the permission result emitted by requestPermission into the boolean callback plus side
 * effects. A granted result reports an event and passes true. A permanently denied one stores a
 * flag, reports and passes false. Any other denial stores a different flag, passes false, reports,
 * and then shows a PermissionDialogFragment on the activity.
 */
package app.device.info

import TelreVex.strings.StringDecoder
import androidx.fragment.app.FragmentActivity
import permission.dialog.PermissionDialogFragment
import app.storage4.EventReporter
import app.storage2.SharedPrefs
import app.permission.request.PermissionResult
import app.text.cipher.core.impl.ResourceStrings
import io.reactivex.rxjava3.functions.Consumer

class PermissionResultCallback<T : Any>(
    val onResult: (Boolean) -> Unit,
    val activity: FragmentActivity
) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // PermissionResult, whatever T is declared as.
        val result = t as PermissionResult
        when {
            // This is checked before permanentlyDenied, so a result with both flags set counts as
            // granted.
            result.granted -> {
                EventReporter.reportEventWithExtra(ResourceStrings.decode(byteArrayOf(), 37), ResourceStrings.decode(byteArrayOf(), 166))
                onResult.invoke(true)
            }
            result.permanentlyDenied -> {
                SharedPrefs.putValue(ResourceStrings.decode(byteArrayOf(), 16), true)
                EventReporter.reportEventWithExtra(StringDecoder.decode(byteArrayOf(), 193), ResourceStrings.decode(byteArrayOf(), 84))
                onResult.invoke(false)
            }
            else -> {
                SharedPrefs.putValue(StringDecoder.decode(byteArrayOf(), 241), true)
                // onResult runs before the event report and the dialog, so the caller learns of
                // the denial before the dialog appears.
                onResult.invoke(false)
                EventReporter.reportEventWithExtra(StringDecoder.decode(byteArrayOf(), 169), ResourceStrings.decode(byteArrayOf(), 235))

                val builder = PermissionDialogFragment.Companion
                val title = StringDecoder.decode(byteArrayOf(), 156)
                val message = StringDecoder.decode(byteArrayOf(), 104)
                val dialog = builder.newInstance(title, message)
                val manager = activity.supportFragmentManager
                val source = ResourceStrings.decode(byteArrayOf(), 39)
                dialog.showDialog(manager, source, activity.toString())
            }
        }
    }
}
