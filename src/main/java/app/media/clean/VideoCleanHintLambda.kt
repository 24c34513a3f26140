/*
 * Reports an ad impression for the video clean screen, then changes its selection. A fixed
 * placement name and a type picked from the model's selected index go to the tracker before the
 * index is set to 8.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanHintLambda(private val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        val mediaType = fragment.mModel.selectedIndex
        val placementName = StringDecoder.decode(ByteArray(0), 48)

        // Indexes 2 and 4 have their own type, and any other index uses the default.
        val placementType: String = when (mediaType) {
            2 -> Base64Decoder.decode(ByteArray(0), 215)
            4 -> Base64Decoder.decode(ByteArray(0), 223)
            else -> StringDecoder.decode(ByteArray(0), 134)
        }

        AdEventTracker.reportAdImpression(placementName, placementType)
        fragment.mModel.selectedIndexLive.value = 8
        return Unit
    }
}
