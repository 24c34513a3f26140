/*
 * Checks that UsageStatsHelper.getLastUsedTime returns the largest last-used time among a
 * package's usage records, not the first or last record added, and null for a package that has no
 * records.
 */
package app.settings.model

import android.app.usage.UsageStatsManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class UsageStatsHelperTest {

    @Test
    fun lastUseIsTheLatestOfTheAppsRecords() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        // Records are added out of order, used 9 s, 1 s and 5 s ago, so the expected answer now -
        // 1000 is the middle entry, neither the first nor the last.
        for (used in listOf(now - 9_000, now - 1_000, now - 5_000)) {
            // Each record spans the 100 ms before its use time.
            shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.a").setFirstTimeStamp(used - 100).setLastTimeStamp(used).setLastTimeUsed(used).build())
        }

        assertEquals(now - 1_000, UsageStatsHelper.getLastUsedTime(context, "com.example.a"))
        assertNull(UsageStatsHelper.getLastUsedTime(context, "com.example.never"))
    }
}
