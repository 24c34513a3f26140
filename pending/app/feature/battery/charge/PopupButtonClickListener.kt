package app.feature.battery.charge

import android.view.View
import android.widget.ImageView
import app.lock.battery.events.SessionFactory
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupButtonClickListener(
    private val popup: EasyPopup,
    private val imageView: ImageView,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!popup.isShowing()) {
            val session = SessionFactory.createSecondarySession()
            val bytes = byteArrayOf()
            // Each byte is chained by XOR with the one before it.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 243).toByte()
            session.log(String(bytes, Charsets.UTF_8))
            popup.showAtAnchorView(imageView, 2, 0)
            imageView.isEnabled = false
        } else {
            val session = SessionFactory.createSecondarySession()
            val bytes = byteArrayOf()
            // Each byte is chained by XOR with the one before it.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 171).toByte()
            session.log(String(bytes, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
