package app.feature.battery.charge

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.battery.events.SessionFactory

class ViewEnableOnDismissListener(private val view: ImageView) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val session = SessionFactory.createSecondarySession()
        // undo the chained XOR encoding of the event name
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (194 xor bytes[0].toInt()).toByte()
        session.log(String(bytes, Charsets.UTF_8))
        view.postDelayed({ view.isEnabled = true }, 200)
    }
}
