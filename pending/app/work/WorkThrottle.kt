/*
 * Decides, for a given current time, whether throttled work may run. With an active network
 * interface or a positive saved time, it logs and allows the work at once. Otherwise it waits
 * until the distance from the cached time reaches the session's interval. Once it does, it allows
 * the work and, in the background, sets two flags and refreshes AppProxy if that is not yet ready.
 */
package app.work

import app.base.data.store.KeyValueStore
import app.base.util.log.ErrorLogger
import app.debug.cache.AppProxy
import app.debug.cache.PreferenceStore
import app.device.report.SessionStore
import app.startup4.NetworkChecker
import app.text.cipher.Base64Decoder
import app.time.sync.TimeCache
import app.time.sync.TimePredicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import telrevex.decoder.StringDecoder

/**
 * 节流判断谓词，依据时间间隔决定是否放行。
 */
class WorkThrottle : TimePredicate {
    /**
     * 依据当前时间与缓存时间的间隔判定是否放行；间隔未达到时返回 false。
     */
    override fun test(currentTimeMillis: Long): Boolean {
        val hasNetwork = NetworkChecker.hasActiveNetworkInterface()
        // Both conditions must hold for the throttle path; either a network interface or any saved
        // time above zero skips to the unconditional true at the end.
        if (!hasNetwork && PreferenceStore.get().savedTime <= 0) {
            val state = SessionStore.getState()
            // atTime is multiplied by 1000, turning seconds into milliseconds: atTime 60 gives
            // 60000.
            val expected = state.atTime * 1000
            val diff = currentTimeMillis - TimeCache.getCachedTime()
            // abs keeps the distance positive even when the current time is behind the cached
            // time.
            val elapsed = Math.abs(diff)

            ErrorLogger.log(
                WorkTags.TAG,
                Base64Decoder.decodeWithKey(byteArrayOf(), 209) +
                    elapsed +
                    Base64Decoder.decodeWithKey(byteArrayOf(), 23) +
                    expected +
                    "]"
            )

            // For example, elapsed 69000 against expected 60000 passes, and an exactly equal pair
            // also passes.
            if (elapsed - expected >= 0) {
                ErrorLogger.log(
                    WorkTags.TAG,
                    Base64Decoder.decodeWithKey(byteArrayOf(), 43)
                )
                // The launch does not wait, so true is returned before the flags are written. Only
                // a readyState value of exactly false takes the write path; a null value falls to
                // the logging branch.
                GlobalScope.launch(Dispatchers.IO) {
                    // 尚未就绪时写入两个开关并刷新
                    if (AppProxy.readyState.value == false) {
                        KeyValueStore.putBoolean(StringDecoder.decode(byteArrayOf(), 44), true)
                        KeyValueStore.putBoolean(StringDecoder.decode(byteArrayOf(), 11), true)
                        AppProxy.refresh()
                    } else {
                        ErrorLogger.log(
                            WorkTags.TAG,
                            Base64Decoder.decodeWithKey(byteArrayOf(), 60)
                        )
                    }
                }

                return true
            }
            return false
        }
        ErrorLogger.log(
            WorkTags.TAG,
            Base64Decoder.decodeWithKey(byteArrayOf(), 23)
        )
        return true
    }
}
