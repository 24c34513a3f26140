package app.ui.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.battery.events.SessionFactory

class ReenableOnDismiss(@JvmField val targetView: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val session = SessionFactory.createPrimarySession()
        val message = byteArrayOf()
        // Bytes are XOR-chained with their predecessor; the first byte uses a fixed key
        for (i in message.size - 1 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (166 xor message[0].toInt()).toByte()
        session.log(String(message))
        targetView.postDelayed({ targetView.isEnabled = true }, 200)
    }
}
