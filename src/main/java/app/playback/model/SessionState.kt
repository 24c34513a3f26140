package app.playback.model

import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

/**
 * A session state string with an id and text fields describing the current item.
 */
class SessionState( @JvmField val state: String, val id: String) {

    /**
     * The title of the media.
     */
    var title = ""

    /**
     * The subtitle of the media.
     */
    var subtitle = ""

    /**
     * The description of the media.
     */
    var description = ""

    var placeholder = Base64Decoder.decodeWithKey(byteArrayOf(), 30)

    /**
     * The image url of the media.
     */
    var imageUrl = ""

    /**
     * The icon url of the media.
     */
    var iconUrl = ""

    var extra = ""

    /**
     * Returns whether the state code equals the given one.
     */
    fun matches(state: Int): Boolean {
        return getState() == state
    }

    /**
     * Maps the state string to a code: 1 or 2 for the two known values, 0 otherwise.
     */
    fun getState(): Int {
        if (state == StringDecoder.decode(byteArrayOf(), 195)) {
            return 1
        }
        return if (state == Base64Decoder.decodeWithKey(byteArrayOf(), 78)) {
            2
        } else 0
    }


}
