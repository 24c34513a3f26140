/*
 * Keeps an integer counter in the default MMKV instance behind a lazily created singleton,
 * decoding the key at run time on each write and read.
 */
package app.storage3

import app.text.cipher.Base64Decoder
import com.tencent.mmkv.MMKV
import common.util.lazy.delegate.LazyFactory

/** MMKV-backed key/value store. */
class KvStore private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun writeCounter(value: Int) {
        mmkv.encode(Base64Decoder.decodeWithKey(byteArrayOf(), 140), value)
    }

    /**
     * Returns 0 when nothing is stored under the decoded key.
     */
    fun readCounter(): Int = mmkv.decodeInt(Base64Decoder.decodeWithKey(byteArrayOf(), 224), 0)

    companion object {
        private val instanceLazy = LazyFactory.create { KvStore() }

        fun getInstance(): KvStore = instanceLazy.value
    }
}
