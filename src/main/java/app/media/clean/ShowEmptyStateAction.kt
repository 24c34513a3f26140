/*
 * Logs an impression through AdEventTracker, labelled by the current selected index, then moves
 * the selection to index 4.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import app.text.decoder.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class ShowEmptyStateAction(private val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        val position = fragment.mModel.selectedIndex
        // Indexes 4 and 2 have their own labels, and any other index uses the fallback label.
        val subPage = when (position) {
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            else -> StringDecoder.decrypt(byteArrayOf(), 134)
        }
        AdEventTracker.reportAdImpression(Base64Decoder.decodeWithKey(byteArrayOf(), 42), subPage)
        // Writing to this value pushes index 4 to whatever observes selectedIndexLive.
        fragment.mModel.selectedIndexLive.value = 4
    }
}
