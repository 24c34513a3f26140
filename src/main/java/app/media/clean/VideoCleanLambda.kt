/*
 * When run, reports an ad impression with a fixed first argument and a second chosen from the
 * model's selectedIndex. Index 2 and index 4 each get their own value, and every other index
 * shares one. After reporting, it sets selectedIndexLive to 2.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import common.text.StringDecoder

class VideoCleanLambda(
    private val fragment: VideoCleanFragment
) : () -> Unit {
    override operator fun invoke() {
        val mode = fragment.mModel.selectedIndex
        AdEventTracker.reportAdImpression(
            Base64Decoder.decodeWithKey(
                byteArrayOf(  ),
                65
            ),
            when (mode) {
                2 -> Base64Decoder.decodeWithKey(
                    byteArrayOf(  ),
                    215
                )
                4 -> Base64Decoder.decodeWithKey(
                    byteArrayOf(  ),
                    223
                )
                else -> StringDecoder.decode(
                    byteArrayOf(  ),
                    134
                )
            }
        )
        // The report above already read the index, so it sends the value from before this change.
        fragment.mModel.selectedIndexLive.value = 2
    }

}
