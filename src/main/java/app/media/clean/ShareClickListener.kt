/*
 * Shares the single selected document through the system chooser. An empty selection is ignored,
 * and a selection of more than one item only posts a toast. The item's own uri is used when it has
 * one. Otherwise a uri is built from its path, but only when that file exists. On both paths the
 * selected index is reported as an event before sharing.
 */
package app.media.clean

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.debug.cache.CacheViewModel.AppComponentHolder
import app.text.cipher.StringDecoder
import app.ui.common.ToastUtils
import app.ui.selection.SelectionManager
import app.ui.util.EventReporter
import androidx.core.content.FileProvider as ShareFileProvider
import java.io.File

class ShareClickListener(private val fragment: CleanDocumentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedItems = SelectionManager.getInstance().selected
        if (selectedItems.isEmpty()) {
            return
        }

        // Sharing takes exactly one item, so a selection of more than one is refused before
        // selectedItems[0] is read.
        if (selectedItems.size > 1) {
            ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 98))
            return
        }

        val item = selectedItems[0]
        val fileUri = item.uri
        if (fileUri != null) {
            EventReporter.reportEvent(fragment.mModel.selectedIndex)
            val context = fragment.requireActivity()

            val shareIntent = Intent(StringDecoder.decode(byteArrayOf(), 147)).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 243), fileUri)
                setType(StringDecoder.decode(byteArrayOf(), 46))
            }
            context.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(byteArrayOf(), 125)))
        } else {
            EventReporter.reportEvent(fragment.mModel.selectedIndex)
            val context = fragment.requireActivity()

            val file = File(item.path)
            // A missing file ends the click silently, after the event has already been reported.
            if (file.exists()) {
                val shareIntent = Intent(StringDecoder.decode(byteArrayOf(), 173)).apply {
                    val targetUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ShareFileProvider.getUriForFile(
                            AppComponentHolder.baseAppComponent.getContext(),
                            StringDecoder.decode(byteArrayOf(), 39),
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    putExtra(StringDecoder.decode(byteArrayOf(), 179), targetUri)
                    setType(StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 232))
                }
                context.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(byteArrayOf(), 57)))
            }
        }
    }
}
