package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import common.text.StringDecoder

class VideoCleanLambda(
    private val fragment: VideoCleanFragment
) : () -> Unit {
    override operator fun invoke() {
        val mode = fragment.modelOf().selectionMode
        AdEventTracker.reportAdImpression(
            Base64Decoder.decodeWithKey(
                cipherEncoded = byteArrayOf(  ),
                key           = 65
            ),
            when (mode) {
                2 -> Base64Decoder.decodeWithKey(
                    cipherEncoded = byteArrayOf(  ),
                    key           = 215
                )
                4 -> Base64Decoder.decodeWithKey(
                    cipherEncoded = byteArrayOf(  ),
                    key           = 223
                )
                else -> StringDecoder.decode(
                    cipherText = byteArrayOf(  ),
                    key        = 134
                )
            }
        )
        fragment.modelOf().controller.setSelection(2)
    }

}
