package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import common.text.StringDecoder

class ImageCleanClickAction(@JvmField val owner: ImageCleanFragment) : () -> Unit {
    override fun invoke(): Unit {
        val index = ImageCleanFragment.getModel(owner).selectedIndex

        val slot = Base64Decoder.decodeWithKey(byteArrayOf(), 19)
        val detail = when (index) {
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }

        AdEventTracker.reportAdClick(slot, detail)

        ImageCleanFragment.getModel(owner).selectedIndexLive.setValue(2)
    }
}
