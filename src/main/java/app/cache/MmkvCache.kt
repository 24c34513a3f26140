package app.cache

import com.tencent.mmkv.MMKV

class MmkvCache {

    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    fun saveInt(value: Int) {
        val key = byteArrayOf()
        // Bytes are XOR-chained with their predecessor; the first byte uses a fixed key
        for (i in 8 downTo 1) {
            key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
        }
        key[0] = (key[0].toInt() xor 105).toByte()
        store.encode(String(key), value)
    }

    fun loadInt(): Int {
        val key = byteArrayOf()
        // Bytes are XOR-chained with their predecessor; the first byte uses a fixed key
        for (i in 8 downTo 1) {
            key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
        }
        key[0] = (key[0].toInt() xor 105).toByte()
        return store.decodeInt(String(key), 0)
    }

    companion object {
        private val instanceLazy = lazy { MmkvCache() }

        val instance: MmkvCache
            get() = instanceLazy.value
    }
}
