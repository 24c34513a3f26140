/*
 * Handles statuses from the dialog's loaded ad, acting only on SHOW_SUCCESS: it records the show
 * under ConfigA or sends an event under ConfigB.
 */
package app.gift.dialog

import app.debug.cache.EventDispatcher
import app.lottery.anim.SourceStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object StatusHandlerLambda : (Any) -> Unit {
    override fun invoke(status: Any) {
        // A status that is not an AdStatus throws ClassCastException here.
        status as AdStatus
        if (status == AdStatus.SHOW_SUCCESS) {
            when (SourceStatus.instance.getModel()) {
                SourceStatus.Model.ConfigA -> {
                    AdShowTracker.instance.onShowSuccess()
                }
                SourceStatus.Model.ConfigB -> {
                    EventDispatcher.instance.onMessage(TextDecoder.decode(byteArrayOf(), 208))
                }
                else -> {
                }
            }
        }
    }
}
