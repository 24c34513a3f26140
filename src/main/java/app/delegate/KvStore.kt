/*
 * Lazily created singleton over the default MMKV instance that writes one Long and reads a Long
 * back, each under a key decoded at call time.
 */
package app.delegate

import com.tencent.mmkv.MMKV
import app.text.cipher.ResourceStrings
import TelreVex.strings.StringDecoder

class KvStore private constructor() {
    /**
     * The !! throws if defaultMMKV() returns null.
     */
    val kv: MMKV = MMKV.defaultMMKV()!!
    fun storeLong(value: Long) {
        kv.encode(ResourceStrings.decode(byteArrayOf(), 46), value)
    }

    val storedLong: Long get() {
        // Returns 0 when the key has no stored value.
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 141), 0)
    }

    companion object {
        private val lazyInstance = lazy { KvStore() }
        val instance: KvStore by lazyInstance
    }
}
