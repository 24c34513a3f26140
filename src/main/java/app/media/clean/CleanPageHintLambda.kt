/*
 * Reports an ad click for the clean page, then changes its selection. A fixed label and a code
 * picked from the model's selected index go to the tracker before a new index is written.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

class CleanPageHintLambda(private val holder: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        val mediaType = holder.mModel.selectedIndex
        val adSpaceLabel = Base64Decoder.decode(ByteArray(0), 53)

        // Indexes 2 and 4 each get their own code, and any other index falls back to a shared
        // default.
        val adSpaceCode: String = when (mediaType) {
            2 -> Base64Decoder.decode(ByteArray(0), 215)
            4 -> Base64Decoder.decode(ByteArray(0), 223)
            else -> StringDecoder.decode(ByteArray(0), 134)
        }

        AdEventTracker.reportAdClick(adSpaceLabel, adSpaceCode)
        holder.mModel.selectedIndexLive.value = 16
        return Unit
    }
}
