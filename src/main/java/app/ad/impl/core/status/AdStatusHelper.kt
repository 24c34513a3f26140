/*
 * Stateless helpers. A slot may show only when the manager's slot list exists and contains it; a
 * null list means no.
 */
package app.ad.impl.core.status

import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.logging.core.AdLog
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

/**
 * 广告位能否展示，以及把状态记到 SDK 的广告参数上。
 */
object AdStatusHelper {
    fun canShowAd(slot: AdSlot): Boolean {
        return AdManagerProvider.manager().slotList?.containsSlot(slot) ?: false
    }

    fun updateAdStatus(param: ADParam, status: AdStatus) {
        AdLog.log(param.positionName, status.toString())
        // Every status is logged under the position name first, but only Loaded, Opened and Closed
        // change the param.
        when (status) {
            AdStatus.Loaded -> param.setStatusLoadSuccess()
            AdStatus.Opened -> param.setStatusOpened()
            AdStatus.Closed -> param.setStatusClosed()
            else -> {
            }
        }
    }
}
