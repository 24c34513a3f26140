/*
 * Keeps a single first-recorded time. setCachedTime writes only while nothing is recorded.
 * getCachedTime falls back to the key-value store while the in-memory value is still 0.
 */
package app.time.sync

import app.base.storage.kv.KeyValueStore
import app.text.cipher.StringCipher
import core.strings.StringDecoder

object TimeCache {
    private var cachedTime: Long = 0

    init {
        StringDecoder.decode(byteArrayOf(), 20)
        StringDecoder.decode(byteArrayOf(), 255)
    }

    @Synchronized
    fun setCachedTime(time: Long) {
        // Once either value is nonzero, later calls change nothing, so the first time recorded is
        // the one kept.
        if (cachedTime != 0L || KeyValueStore.getLong(StringDecoder.decode(byteArrayOf(), 45), 0) != 0L) {
            return
        }
        KeyValueStore.putLong(StringDecoder.decode(byteArrayOf(), 113), time)
        cachedTime = time
    }

    fun getCachedTime(): Long {
        if (cachedTime == 0L) {
            cachedTime = KeyValueStore.getLong(StringCipher.decode(byteArrayOf(), 152), 0)
        }
        return cachedTime
    }
}
