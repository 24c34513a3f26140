/*
 * When a popup closes, logs an event and re-enables the given ImageView 200 ms later.
 */
package app.feature.battery.charge

import support.text.StringDecoder
import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.battery.events.SessionFactory

class ViewEnableOnDismissListener(private val view: ImageView) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val session = SessionFactory.createSecondarySession()
        // undo the chained XOR encoding of the event name
        session.log(StringDecoder.decode(byteArrayOf(), 194))
        // The view stays disabled for 200 ms; the view's handler runs the re-enable on the main
        // thread.
        view.postDelayed({ view.isEnabled = true }, 200)
    }
}
