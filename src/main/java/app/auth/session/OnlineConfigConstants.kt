/*
 * An object whose initializer runs two Base64Decoder.decode calls on first access and discards
 * both results.
 */
package app.auth.session

import app.text.cipher.Base64Decoder

object OnlineConfigConstants {

    init {
        Base64Decoder.decode(byteArrayOf(), 145)
        Base64Decoder.decode(byteArrayOf(), 170)
    }
}
