/*
 * Object whose init, run when the object is first accessed, passes four byte arrays through two
 * decoders and discards every result.
 */
package app.auth.session

import app.text.cipher.ResourceStrings
import common.text.StringDecoder

object KeysHolder {
    init {
        // Decoded values are not kept
        StringDecoder.decode(byteArrayOf(-128), 225)
        ResourceStrings.decode(byteArrayOf(), 58)
        ResourceStrings.decode(byteArrayOf(), 245)
        StringDecoder.decode(byteArrayOf(77), 41)
    }
}
