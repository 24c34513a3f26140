/*
 * Object whose only initialization step decodes a string and discards it.
 */
package app.net

import app.text.cipher.Base64Decoder

object Singleton {

    init {
        Base64Decoder.decode(byteArrayOf(), 191)
    }

}
