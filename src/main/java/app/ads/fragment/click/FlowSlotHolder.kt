/*
 * Holds a flow ad request for a view model, and flowData must be set before recordKey. The first
 * recordKey reads it into a lazily built map that later calls keep. showSlot maps steps 1 to 4 to
 * the request's step ad names and asks the loader about that slot.
 */
package app.ads.fragment.click

import ad.flow.popup.FlowAdRequest
import app.ad.loader.AdLoader
import app.ui.base2.BaseViewModel
import app.text.cipher.StringDecoder
import app.debug.cache.EventDispatcher

class FlowSlotHolder(): BaseViewModel() {
    companion object {
        init {
            // decoded once when the class loads; the result is not kept
            StringDecoder.decode(byteArrayOf(), 247)
        }
    }
    lateinit var flowData: FlowAdRequest

    /**
     * Built from flowData on first access and kept, so later reassignment of flowData is not
     * reflected.
     */
    private val pendingMap by lazy { flowData.getParamsWithFlowKey() }

    fun recordKey(flowKey: String) {
        EventDispatcher.dispatchEvent(flowKey, pendingMap)
    }

    fun showSlot(index: Int) {
        val slot = when (index) {
            1 -> flowData.stepAd1
            2 -> flowData.stepAd2
            3 -> flowData.stepAd3
            4 -> flowData.stepAd4
            else -> ""
        }
        // Covers indices outside 1 to 4 as well as unset names; for example, showSlot(5) returns
        // without calling the loader.
        if (slot.isNullOrEmpty()) {
            return
        }
        app.ad.loader.AdLoader.getInstance().isAdReady(slot)
    }
}
