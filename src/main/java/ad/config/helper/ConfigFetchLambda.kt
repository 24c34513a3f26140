/*
 * Reads the cached document and turns it into an AdId through ConfigHelper.fetchConfig. It then
 * publishes the outcome to the shared configResult flow: code 0 with the id, or code 1 with the
 * exception message.
 */
package ad.config.helper

import ad.slot.AdId
import app.ad.loader.AdManagerProvider
import ad.slot.AdResult
import app.core.config.cache.CacheFileLocator

internal suspend fun ConfigFetchLambda() {
    val result = try {
        val record = CacheFileLocator.getInstance().document
        val config = ConfigHelper.fetchConfig(record)
        AdResult<AdId>(0, msg = TelreVex.StringDecoder.decode(byteArrayOf(), 240), data = config)
    } catch (e: Exception) {
        e.printStackTrace()
        AdResult<AdId>(code = 1, msg = e.message)
    }
    AdManagerProvider.FlowStoreHolder.getInstance().configResult.publish(result)
}
