/*
 * The base for queued ad tasks. load starts a timer with the request's timeoutMillis; when it
 * fires, the task reports LOAD_FAILED and then LOAD_END, and release cancels the timer. A
 * handed-over ad is kept with its arrival time and dropped lazily on a later read once older than
 * cacheTimeout.
 */
package app.ad.impl.core.task.base

import ad.task.AdTask
import app.ad.impl.core.entry.AdConfig
import app.ad.reward.dispatch.TimeoutCallback
import app.ad.status.AdRequest
import app.ad.status.AdSlot
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 队列任务的基类：请求与广告位、加载超时，以及接到手的已加载广告（超过缓存时长即作废）。
 */
abstract class BaseAdTask(private val request: AdRequest, private val slot: AdSlot) : TimeoutCallback(), AdTask {
    private var cacheTimeout = 0L
    private var loadedAd: AdConfig? = null
    private var loadedAt = 0L

    /** 接到手的广告，超过缓存时长后为空 */
    val cachedAd: AdConfig?
        get() {
            val ad = loadedAd ?: return null
            // A cacheTimeout of 0 or less keeps the ad indefinitely. With 30000 ms, a read 30001
            // ms after setLoadedAd clears the ad and returns null.
            if (cacheTimeout > 0 && System.currentTimeMillis() - loadedAt > cacheTimeout) {
                loadedAd = null
                return null
            }
            return ad
        }

    open fun getAdInfo(): AdSlot = slot

    override fun getInfo(): AdSlot = getAdInfo()

    override fun getPriority(): Int = request.priority

    override fun getWeight(): Int = request.retryCount

    open fun getConfig(): AdRequest = request

    open fun load() {
        startTimer(request.timeoutMillis)
    }

    fun setCacheTimeout(millis: Long) {
        cacheTimeout = millis
    }

    open fun setLoadedAd(ad: AdConfig) {
        loadedAd = ad
        loadedAt = System.currentTimeMillis()
    }

    open fun release() {
        cancelTimer()
    }

    /** 超时：加载失败并结束 */
    override fun onTimeout() {
        notifyStatus(AdStatus.LOAD_FAILED)
        notifyStatus(AdStatus.LOAD_END)
    }
}
