/*
 * Opens the file at a path in another app. It first logs a click labelled by the selected page,
 * then looks up a MIME type from the file's extension and builds an intent with read and write URI
 * grants. The intent is started only when an activity from another package can resolve it. Every
 * failure ends in a toast instead of an exception.
 */
package app.media.clean

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import app.text.decoder.StringDecoder
import app.ui.common.ToastUtils
import app.ui.util.UriUtils
import app.ui.viewmodel.SortViewModel
import java.io.File

class OpenFileAction(private val owner: DocumentSortFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        val host = owner
        val vm = host.mModel as SortViewModel
        val position = vm.selectedIndex
        val subPage = when (position) {
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            else -> StringDecoder.decrypt(byteArrayOf(), 134)
        }
        AdEventTracker.reportAdClick(Base64Decoder.decodeWithKey(byteArrayOf(), 150), subPage)
        val activity = host.requireActivity()
        val name = UriUtils.substringFromFirstMatch(path)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Drops the first character of the matched name, so ".pdf" is looked up as "pdf"; an empty
        // name would throw here.
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(name.substring(1))
        val intent = Intent(Base64Decoder.decodeWithKey(byteArrayOf(), 252))
        val uri = UriUtils.toUri(File(path))
        val mimeTypeValid = mimeType ?: ""
        // With no known MIME type, nothing is launched.
        if (mimeType.isNullOrEmpty()) {
            ToastUtils.postToast(Base64Decoder.decodeWithKey(byteArrayOf(), 106))
        } else {
            // One specific MIME type gets only the URI plus a boolean extra, while all others set
            // the URI and the type together.
            if (Base64Decoder.decodeWithKey(
                    byteArrayOf(),
                    226
                ) == mimeTypeValid
            ) {
                intent.data = uri
                intent.putExtra(StringDecoder.decrypt(byteArrayOf(), 236), true)
            } else {
                intent.setDataAndType(uri, mimeTypeValid)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // ActivityNotFoundException and SecurityException are both RuntimeExceptions, so they
            // must be caught before the general RuntimeException or their own messages would never
            // show.
            try {
                val resInfoList =
                    with(activity.packageManager) {
                        queryIntentActivities(intent, 0)
                    }
                // Only this app itself can handle the intent: nothing to open it with
                if (resInfoList.isEmpty() || (resInfoList.size == 1 && activity.applicationInfo.packageName == resInfoList[0].activityInfo.packageName)) {
                    ToastUtils.postToast(StringDecoder.decrypt(byteArrayOf(), 206))
                } else {
                    activity.startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                ToastUtils.postToast(Base64Decoder.decodeWithKey(byteArrayOf(), 42))
            } catch (e: SecurityException) {
                ToastUtils.postToast(Base64Decoder.decodeWithKey(byteArrayOf(), 191))
            } catch (e: RuntimeException) {
                ToastUtils.postToast(StringDecoder.decrypt(byteArrayOf(), 107))
            }
        }
    }
}
