package app.time.sync

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {

    @Test
    fun firstCachedTimeIsKept() {
        TimeCache.setCachedTime(1_000L)
        TimeCache.setCachedTime(2_000L)
        assertEquals(1_000L, TimeCache.getCachedTime())
    }
}
