package app.sdk.storage

import app.util.text.codec.strings.ResourceStrings
import com.tencent.mmkv.MMKV
import common.cipher.StringDecoder

class KeyValueStore {
    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }

        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): KeyValueStore = instance
    }

    val mmkv: MMKV = MMKV.defaultMMKV()

    fun getLong(): Long {
        return mmkv.decodeLong(ResourceStrings.decode(byteArrayOf(),112), 0L)
    }

    fun getFlag(): Boolean {
        return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(),199), false)
    }

    fun setLong(l: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(),128), l)
    }

    fun getSavedLong(): Long {
        return mmkv.decodeLong(ResourceStrings.decode(byteArrayOf(),37), 0L)
    }

    fun setSavedLong(l: Long) {
        mmkv.encode(ResourceStrings.decode(byteArrayOf(),23), l)
    }

    fun setStoredLong(l: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(),150), l)
    }

}
