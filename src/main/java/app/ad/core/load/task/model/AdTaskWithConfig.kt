/*
 * Implementers expose their slot as adInfo2 and receive a loaded pool ad through setLoadedAd.
 */
package app.ad.core.load.task.model

import app.ad.impl.core.entry.AdConfig
import app.ad.status.AdSlot

/**
 * 带配置的任务：可以直接接过预加载池里已加载好的广告，加载中时排回队列等待。
 */
interface AdTaskWithConfig {
    val adInfo2: AdSlot

    fun setLoadedAd(ad: AdConfig)
}
