package app.data.model.impl

import cipher.text.StringDecoder

/**
 * Keeps one lazily created NetworkModule instance that only this module can see.
 */
class NetworkModule {
    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 98)

        internal val instance by lazy { NetworkModule() }
    }
}
