/*
 * Toggles an EasyPopup from an image view: a click while it is hidden shows it anchored to the
 * view and disables the view, and a click while it is showing dismisses it.
 */
package app.feature.battery.charge

import support.text.StringDecoder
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
            // Each branch creates its own secondary session just to log one entry before acting.
            val session = SessionFactory.createSecondarySession()
            session.log(StringDecoder.decode(byteArrayOf(), 243))
            popup.showAtAnchorView(imageView, 2, 0)
            imageView.isEnabled = false
        } else {
            val session = SessionFactory.createSecondarySession()
            session.log(StringDecoder.decode(byteArrayOf(), 171))
            popup.dismiss()
        }
    }
}
