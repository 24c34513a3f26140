/*
 * Sets up the close-news item of a popup: it labels the item and, on click, logs an event through
 * a secondary session, dismisses the popup and shows a confirmation AlertDialog. The dialog's
 * positive button is a DismissClickListener tied to the fragment, and its negative button is the
 * shared DismissListener.
 */
package app.feature.battery.charge

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.lock.battery.events.SessionFactory
import app.lock.screen.feature.res.DialogThemes
import app.feed.list.ui.FeedViewIds
import app.text.cipher.codec.core.StringDecoder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import support.strings.StringCipher

class NewsPopupListener(private val fragment: BatteryChargeFragment) : EasyPopup.OnViewListener {
    override fun onCreateView(rootView: View, popup: EasyPopup) {
        val v = rootView.findViewById<View>(FeedViewIds.pw_item_close_news)
        val itemView = v as TextView
        itemView.text = StringCipher.decrypt(byteArrayOf(), 43)
        itemView.setOnClickListener { view ->
            val session = SessionFactory.createSecondarySession()
            // undo the chained XOR encoding of the event name
            session.log(StringCipher.decrypt(byteArrayOf(), 59))
            // The popup is dismissed before the dialog is built, so the two are never on screen
            // together.
            popup.dismiss()
            val context = fragment.requireContext()
            val builder = AlertDialog.Builder(context, DialogThemes.Theme_AppCompat_Light_Dialog_Alert)
            builder.setTitle(StringCipher.decrypt(byteArrayOf(), 78))
            builder.setMessage(StringCipher.decrypt(byteArrayOf(), 34))
            val positiveListener = DismissClickListener(fragment)
            builder.setPositiveButton(StringDecoder.decodeWithKey(byteArrayOf(), 21), positiveListener)
            val negativeListener = DismissListener
            builder.setNegativeButton(StringCipher.decrypt(byteArrayOf(), 113), negativeListener)
            val dialog = builder.create()
            dialog.show()
            // The values -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE;
            // getButton only returns the buttons after show(), so the recoloring must come after
            // it.
            dialog.getButton(-1).setTextColor(Color.BLACK)
            dialog.getButton(-2).setTextColor(Color.BLACK)
        }
    }
}
