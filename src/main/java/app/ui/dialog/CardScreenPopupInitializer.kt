/*
 * Fills in the settings popup's content. Tapping the close-card item logs an event on a newly
 * created primary session, dismisses the popup and opens a two-button alert dialog. The positive
 * button goes to FinishOnClickListener with the fragment; the negative button uses
 * EmptyClickListener.
 */
package app.ui.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.tz.gg.zz.lock.v.popup.EasyPopup

import app.lock.battery.events.SessionFactory
import app.lock.screen.feature.res.DialogThemes as FeedStyleIds
import app.feed.list.ui.FeedViewIds
import support.text.TextDecoder

class CardScreenPopupInitializer(private val fragment: CardScreenFragment) : EasyPopup.OnViewListener {
    override fun onCreateView(parent: View, pw: EasyPopup) {
        // findViewById must find this item in the popup content; otherwise setOnClickListener
        // fails with a NullPointerException.
        parent.findViewById<View>(FeedViewIds.pw_item_close_cardscreen).setOnClickListener {
            val session = SessionFactory.createPrimarySession()
            session.log(TextDecoder.decode(byteArrayOf(), 195))
            // The popup closes before the dialog is built, so only the dialog remains.
            pw.dismiss()
            // requireContext throws IllegalStateException if the fragment has been detached by the
            // time the item is tapped.
            val alertDialogBuilder = AlertDialog.Builder(fragment.requireContext(), FeedStyleIds.Theme_AppCompat_Light_Dialog_Alert)
            val title = TextDecoder.decode(byteArrayOf(), 69)
            alertDialogBuilder.setTitle(title)
            val message = TextDecoder.decode(byteArrayOf(), 112)
            alertDialogBuilder.setMessage(message)
            val positiveButtonText = TextDecoder.decode(byteArrayOf(), 134)
            val onClickListener = FinishOnClickListener(fragment)
            alertDialogBuilder.setPositiveButton(positiveButtonText, onClickListener)
            val negativeButtonText = TextDecoder.decode(byteArrayOf(), 183)
            val emptyClickListener = EmptyClickListener
            alertDialogBuilder.setNegativeButton(negativeButtonText, emptyClickListener)
            val dialog = alertDialogBuilder.create()
            dialog.show()
        }
    }
}
