/*
 * Checks that TimeCache keeps the first time set: after 1000 and then 2000 are set, getCachedTime
 * returns 1000. Both the private in-memory field and the stored value are zeroed first and
 * restored in a finally block.
 */
package app.time.sync

import app.base.storage.kv.KeyValueStore
import core.strings.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {

    @Test
    fun firstCachedTimeIsKept() {
        // the cache is process-wide and a time fetch of another test may have filled it: start empty, restore after
        val field = TimeCache::class.java.getDeclaredField("cachedTime").apply { isAccessible = true }
        // Decoded key under which the time is stored; it is zeroed along with the field, so no
        // stored value stands in for the first set.
        val key = StringDecoder.decode(byteArrayOf(), 45)
        val saved = field.getLong(TimeCache)
        val stored = KeyValueStore.getLong(key, 0)
        field.setLong(TimeCache, 0)
        KeyValueStore.putLong(key, 0)
        try {
            TimeCache.setCachedTime(1_000L)
            TimeCache.setCachedTime(2_000L)
            // The second set leaves the first value in place.
            assertEquals(1_000L, TimeCache.getCachedTime())
        } finally {
            field.setLong(TimeCache, saved)
            KeyValueStore.putLong(key, stored)
        }
    }
}
