/*
 * Keeps one lazily built store over the default MMKV instance, where saveLong writes a long value.
 */
package app.storage5

import app.text.cipher.TelreVex
import com.tencent.mmkv.MMKV

class MmkvStore {

    companion object StoreAccess {
        private val instance: Lazy<MmkvStore> = lazy { MmkvStore() }

        fun getInstance(): MmkvStore = instance.value
    }

    val mmkv: MMKV = MMKV.defaultMMKV()

    fun saveLong(value: Long) {
        // The key is decoded again on every call.
        val key = TelreVex.StringDecoder.decode(byteArrayOf(), 208)
        mmkv.encode(key, value)
    }
}
