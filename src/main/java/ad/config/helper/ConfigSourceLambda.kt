/*
 * Loads the cached ADConfig into an AdSlotList through ConfigHelper.loadPositions. It publishes a
 * code 0 or code 1 result to slotListResult, then calls ConfigHelper.startLoading and returns the
 * Job it gives back, which may be null.
 */
package ad.config.helper

import app.ad.loader.AdManagerProvider
import ad.slot.AdResult
import app.ad.status.AdSlotList
import app.core.config.cache.CacheFileLocator

internal suspend fun ConfigSourceLambda(): Any? {
    val result = try {
        val adConfig = CacheFileLocator.getInstance().adConfig
        val slotConfig = ConfigHelper.loadPositions(adConfig)
        AdResult<AdSlotList>(0, msg = TelreVex.StringDecoder.decode(byteArrayOf(), 240), data = slotConfig)
    } catch (e: Exception) {
        e.printStackTrace()
        AdResult<AdSlotList>(code = 1, msg = e.message)
    }
    // The result is published on failure too, before startLoading runs.
    AdManagerProvider.FlowStoreHolder.getInstance().slotListResult.publish(result)
    return ConfigHelper.startLoading()
}
