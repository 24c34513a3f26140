package app.ad.impl.core.entry

import app.ad.status.AdSlot
import app.cache.core.model.AdCacheManager
import com.vimedia.ad.common.ADParam

/**
 * 一条已加载好的广告：广告位与 SDK 的广告参数，按 ecpm 排先后。
 */
class AdConfig(val slot: AdSlot, val task: ADParam) {
    val name: String get() = slot.name

    val weight: Int get() = task.ecpm

    /** 释放 SDK 缓存里的这条广告 */
    fun release() {
        AdCacheManager.getInstance().release(task)
    }
}
