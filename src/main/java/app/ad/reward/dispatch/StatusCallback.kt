/*
 * Sets the dispatcher flag that matches the status, then passes the status and its reason to
 * checkStatus, so the check already sees that flag. ERROR and LOAD_FAILED share the errored flag.
 * Any other status sets no flag but is still checked.
 */
package app.ad.reward.dispatch

import app.media.Consumer
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 在主线程上把一个状态交给分发器：先记下对应的标志，再交给 [AdEventDispatcher.checkStatus]。
 */
class StatusCallback(
    private val status: AdStatus,
    private val dispatcher: AdEventDispatcher,
    private val reason: String
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        when (status) {
            AdStatus.LOAD_SUCCESS -> dispatcher.loaded.set(true)
            AdStatus.SHOW_SUCCESS -> dispatcher.shown.set(true)
            AdStatus.SHOW_FAILED -> dispatcher.showFailed.set(true)
            AdStatus.CLICK -> dispatcher.clicked.set(true)
            AdStatus.REWARD -> dispatcher.rewarded.set(true)
            AdStatus.CLOSE -> dispatcher.closed.set(true)
            AdStatus.ERROR, AdStatus.LOAD_FAILED -> dispatcher.errored.set(true)
            else -> {}
        }
        dispatcher.checkStatus(status, reason)
    }
}
