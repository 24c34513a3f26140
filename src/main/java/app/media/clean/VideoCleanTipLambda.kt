/*
 * When invoked, reads the host model's selectedIndex, reports an ad click with a label picked from
 * that index, then posts 0x40 (64) to selectedIndexLive.
 */
package app.media.clean

import androidx.strings.StringDecoder
import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder

class VideoCleanTipLambda(private val host: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        val type = host.mModel.selectedIndex
        val event = Base64Decoder.decodeWithKey(byteArrayOf(), 53)
        // The reported label depends on the current clean type
        val label = when (type) {
            // Index 2 or 4 gets its own label; any other index uses the else branch.
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }
        AdEventTracker.reportAdClick(event, label)
        // Written after the report, so the label reflects the earlier index.
        host.mModel.selectedIndexLive.value = 0x40
        Unit
    }
}
