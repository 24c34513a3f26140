package app.base.data.local.alive.store

import com.tencent.mmkv.MMKV

/** Kept counters: per key a count and the time it was last saved. */
object Cache {
    class Record(val count: Int, val timeMillis: Long)

    /** The record of [key], null when none was saved. */
    fun getRecord(key: String): Record? {
        val store = MMKV.defaultMMKV()
        val time = store.decodeLong("$key.time", -1L)
        if (time < 0L) return null
        return Record(store.decodeInt("$key.count", 0), time)
    }

    /** Saves [count] under [key], stamped with the time now. */
    fun saveCount(key: String, count: Int) {
        val store = MMKV.defaultMMKV()
        store.encode("$key.count", count)
        store.encode("$key.time", System.currentTimeMillis())
    }
}
