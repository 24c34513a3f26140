/*
 * Handles a click by reporting an ad click with a slot string and a detail chosen from the owner's
 * selectedIndex. It then sets the selected index to 2.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import common.text.StringDecoder

class ImageCleanClickAction(@JvmField val owner: CleanDocumentFragment) : () -> Unit {
    override fun invoke(): Unit {
        val index = owner.mModel.selectedIndex

        val slot = Base64Decoder.decodeWithKey(byteArrayOf(), 19)
        val detail = when (index) {
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }

        AdEventTracker.reportAdClick(slot, detail)

        // Set after reporting, so the reported detail reflects the previous index.
        owner.mModel.selectedIndexLive.setValue(2)
    }
}
