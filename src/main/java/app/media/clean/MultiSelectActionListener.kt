/*
 * Handles a click on the multi-select action by reporting an event pair to AdEventTracker and
 * asking the fragment's tabHelper to confirm the items selected in the shared SelectionManager.
 * Confirming reports again, shows a loading indicator that outside touches cannot dismiss, and
 * starts a LoadMediaTask. Cancelling only reports.
 */
package app.media.clean

import android.view.View
import app.ads.tracking.AdEventTracker
import app.text.cipher.StringDecoder
import app.ui.selection.SelectionManager

class MultiSelectActionListener(
    private val fragment: ImageCleanFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedItems = SelectionManager.getInstance().selected
        // An empty selection stops here, so no event is reported and no dialog opens.
        if (selectedItems.isEmpty()) {
            return
        }

        val mode = fragment.mModel.selectedIndex
        // The second event value depends on the fragment model's selected index: 2 and 4 each get
        // their own value, and every other index shares one.
        val adEvent = when (mode) {
            2 -> StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }

        val adT = StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 160)
        AdEventTracker.reportAdReward(adT, adEvent)

        // Without a tabHelper the click ends after the first report, and no dialog is shown.
        val tabHelper = fragment.tabHelper ?: return
        val context = fragment.requireActivity()
        // The index is read again when the button is pressed, so a change made while the dialog is
        // open is reflected in the report.
        val onOkAction: () -> Unit = {
            val mode = fragment.mModel.selectedIndex
            val adEvent = when (mode) {
                2 -> StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                4 -> StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                else -> StringDecoder.decode(byteArrayOf(), 134)
            }

            val adT = StringDecoder.decode(byteArrayOf(), 95)
            AdEventTracker.reportAdReward(adT, adEvent)
            fragment.showLoading(StringDecoder.decode(byteArrayOf(), 59))
            fragment.setCanceledOnTouchOutside(false)

            val deleteTask = LoadMediaTask(fragment).also {
                fragment.loadTask = it
            }
            deleteTask.run()
        }

        val onCancelAction: () -> Unit = {
            val mode = fragment.mModel.selectedIndex
            val adEvent = when (mode) {
                2 -> StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                4 -> StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                else -> StringDecoder.decode(byteArrayOf(), 134)
            }

            val adT = StringDecoder.decode(byteArrayOf(), 33)
            AdEventTracker.reportAdReward(adT, adEvent)
        }

        tabHelper.showDialog(
            context,
            selectedItems,
            onOkAction,
            onCancelAction,
            StringDecoder.decode(byteArrayOf(), 208)
        )
    }
}
