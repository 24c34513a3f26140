package app.settings.model

import android.app.usage.UsageStatsManager
import android.content.Context

/** Reads when an installed app was last used from the system's usage statistics. */
object UsageStatsHelper {

    /** The last time [packageName] was in the foreground (ms since epoch), or null when the system has no record. */
    fun getLastUsedTime(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager? ?: return null
        val stats = manager.queryAndAggregateUsageStats(0L, System.currentTimeMillis())[packageName] ?: return null
        return stats.lastTimeUsed
    }
}
