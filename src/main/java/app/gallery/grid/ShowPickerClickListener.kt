/*
 * Handles a tap that opens the picker dialog. It first reports two events, then shows the host's
 * pickerDialog on the host's supportFragmentManager under a tag. When pickerDialog is null, no
 * dialog is shown, but both events have already been sent.
 */
package app.gallery.grid

import android.view.View
import androidx.fragment.app.FragmentManager
import app.core.lib.base.dialog.BaseDialog
import app.debug.cache.EventDispatcher
import app.storage3.EventReporter
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00
import app.ui.GalleryHost

internal class ShowPickerClickListener(private val host: GalleryHost) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportFailure(oO0O0o00.oo00Oo00(byteArrayOf(), 162))
        EventDispatcher.onMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 21))
        val listener: BaseDialog? = host.pickerDialog
        if (listener != null) {
            val supportFragmentManager: FragmentManager = host.supportFragmentManager
            listener.show(supportFragmentManager, Base64Decoder.decodeWithKey(byteArrayOf(), 217))
        }
    }
}
