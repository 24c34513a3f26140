/*
 * Holds a zero default code and a helper that wraps a text under one fixed key as a single-entry
 * map.
 */
package app.auth.session

import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

internal object ParamMaps {
    @JvmField
    val defaultCode = 0

    // Decodes the remaining string constants when the class loads
    init {
        Base64Decoder.decodeWithKey(byteArrayOf(), 247)
        Base64Decoder.decodeWithKey(byteArrayOf(), 58)
        Base64Decoder.decodeWithKey(byteArrayOf(), 76)
        Base64Decoder.decodeWithKey(byteArrayOf(), 19)
        Base64Decoder.decodeWithKey(byteArrayOf(), 122)
        Base64Decoder.decodeWithKey(byteArrayOf(), 98)
        StringDecoder.decode(byteArrayOf(), 229)
    }

    @JvmStatic
    fun wrapAsMap(context: String): Map<String, String> {
        // The key is decoded again on every call, not cached.
        val message = Base64Decoder.decodeWithKey(byteArrayOf(), 156)
        return mapOf(message to context)
    }

}
