/*
 * Declares a lookup from nullable String keys to nullable Int values and adds a one-time setup
 * step. Loading the companion sets begin by calling begin(), which touches Holder first and then
 * makes four decoder calls whose results are discarded.
 */
package app.plugin.bridge

import app.text.codec.ResourceStrings.StringDecoder.Base64Decoder
import common.lookup.api.core.Lookup
import telrevex.core.StringDecoder

interface CacheFileLocator : Lookup<String?, Int?> {

    object Holder {
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 123)
            StringDecoder.decrypt(byteArrayOf(), 180)
            StringDecoder.decrypt(byteArrayOf(), 101)
            StringDecoder.decrypt(byteArrayOf(), 244)
        }
    }

    companion object {
        @JvmField
        val begin: Boolean = begin()

        @JvmStatic
        fun begin(): Boolean {
            // Referencing Holder runs its initializer
            val holder = Holder
            StringDecoder.decrypt(byteArrayOf(), 218)
            Base64Decoder.decodeWithKey(byteArrayOf(), 134)
            StringDecoder.decrypt(byteArrayOf(), 144)
            Base64Decoder.decodeWithKey(byteArrayOf(), 251)
            // Always returns true, so begin is true once the companion is initialized.
            return true
        }
    }
}
