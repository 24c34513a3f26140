/*
 * Decides whether a periodic refresh is due and publishes the answer to pending and
 * refreshingState. refresh is synchronized and re-evaluates only while AppProxy is not ready and
 * pending is still true, so once refresh sets pending false, later calls keep it false.
 * shouldRefresh stores its verdict in Prefs, which lets later calls with an unchanged interval
 * reuse it.
 */
package app.network.refresh

import java.util.concurrent.atomic.AtomicBoolean
import app.base.common.core.diagnostics.logging.ErrorLogger
import app.base.common.core.storage.prefs.Prefs
import app.debug.cache.AppProxy
import app.time.sync.TimeCache
import app.util.text.core.TextDecoder
import lib.lifecycle.CallbackList
import lib.text.StringDecoder

object RefreshState {
    val TAG: String = xorDecrypt(byteArrayOf(), key = 0x1B)

    var intervalMillis: Long = -1

    val refreshingState = CallbackList<Boolean>(true)
    var pending = AtomicBoolean(true)

    @Synchronized
    fun refresh(p: Long) {
        val res: Boolean
        if (!AppProxy.isReady() && pending.get()) {
            val prefs: Prefs = Prefs

            val disabled: Boolean = prefs.getBoolean(ConstantStrings.FLAG_KEY, false)
            if (disabled) {
                ErrorLogger.loge(StringDecoder.decode(byteArrayOf(), 0x4A))
                res = false
            } else {
                // -1 is the initial value before an interval is set, so nothing is due yet and
                // pending stays true.
                val refreshed = if (intervalMillis < 0) {
                    ErrorLogger.loge("$TAG${StringDecoder.decode(byteArrayOf(), 0xAF)}$intervalMillis]")
                    false
                } else {
                    val oldInterval: Long = prefs.getLong(ConstantStrings.PREF_KEY, -1)
                    // A changed interval is stored before the due check runs again.
                    if (oldInterval != intervalMillis) {
                        prefs.putLong(ConstantStrings.PREF_KEY, intervalMillis)
                        shouldRefresh(p)
                    } else if (prefs.getBoolean(ConstantStrings.LOG_PREFIX, false)) {
                        ErrorLogger.loge("$TAG${TextDecoder.decode(byteArrayOf(), 0xA8)}$intervalMillis]")
                        true
                    } else {
                        shouldRefresh(p)
                    }
                }
                // pending is the inverse: true while not yet due.
                res = !refreshed
            }
        } else {
            res = false
        }

        pending.set(res)
        refreshingState.setValue(res)

        ErrorLogger.loge("${StringDecoder.decode(byteArrayOf(), 0xB0)}$pending")
    }

    fun shouldRefresh(p: Long): Boolean {
        val installTime = TimeCache.getCachedTime()
        var res = false
        if (intervalMillis == 0L) {
            res = true
        } else {
            when (p) {
                // Timestamp 0 reuses the stored verdict instead of measuring time.
                0L -> {
                    res = Prefs.getBoolean(ConstantStrings.LOG_PREFIX, false)
                }
                else -> {
                    // With no cached time the result stays false. Example: interval 86,400,000,
                    // cached 1,000, p 86,401,000 gives timeLeft 0, so due.
                    if (installTime != 0L) {
                        val timeLeft = intervalMillis - (p - installTime)
                        res = timeLeft <= 0
                    }
                }
            }
        }
        ErrorLogger.loge("$TAG" + StringDecoder.decode(byteArrayOf(), 0x0E) + res + StringDecoder.decode(byteArrayOf(), 0x07) + intervalMillis + "]")
        Prefs.putBoolean(ConstantStrings.LOG_PREFIX, res)
        return res
    }
}
