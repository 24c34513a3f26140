/*
 * Handles a click by reporting an ad impression, rather than a click, with a detail chosen from
 * the fragment's selectedIndex. It then sets the selected index to 1.
 */
package app.media.clean

import com.vellafen.module.cyleLor.VideoCleanFragment
import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import common.text.StringDecoder

class VideoCleanClickAction(@JvmField val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke(): Unit {
        val index = fragment.mModel.selectedIndex

        val slot = Base64Decoder.decodeWithKey(byteArrayOf(), 247)
        val detail = when (index) {
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }

        AdEventTracker.reportAdImpression(slot, detail)

        // The event is reported before this change, so it carries the index that was selected
        // before the click.
        fragment.mModel.selectedIndexLive.setValue(1)
    }
}
