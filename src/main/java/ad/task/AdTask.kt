/*
 * The contract a load queue uses to order tasks and pass them statuses; extra defaults to an empty
 * string.
 */
package ad.task

import app.ad.status.AdSlot
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 排进加载队列的一个广告任务：它的广告位、优先级、权重，以及收到的加载状态。
 */
interface AdTask {
    fun getInfo(): AdSlot

    fun getPriority(): Int

    fun getWeight(): Int

    fun notifyStatus(apiStatus: AdStatus, extra: String = "")
}
