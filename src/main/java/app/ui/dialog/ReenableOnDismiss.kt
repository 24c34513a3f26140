/*
 * When a popup is dismissed, logs one event on a new primary session and re-enables the given
 * ImageView after a delay.
 */
package app.ui.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.battery.events.SessionFactory
import support.text.StringDecoder

class ReenableOnDismiss(@JvmField val targetView: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val session = SessionFactory.createPrimarySession()
        session.log(StringDecoder.decode(byteArrayOf(), 166))
        // The change is posted to the view's queue and runs on the UI thread 200 ms later.
        targetView.postDelayed({ targetView.isEnabled = true }, 200)
    }
}
