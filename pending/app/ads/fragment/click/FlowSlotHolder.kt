package app.ads.fragment.click

import ad.flow.popup.FlowAdRequest
import app.ad.loader.AdLoader
import app.base.BaseViewModel
import app.debug.cache.EventDispatcher

class FlowSlotHolder(): BaseViewModel() {
    companion object {
        init {
            // decoded once when the class loads; the result is not kept
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (247 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
    lateinit var flowData: FlowAdRequest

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
        if (slot.isNullOrEmpty()) {
            return
        }
        app.ad.loader.AdLoader.getInstance().isAdReady(slot)
    }
}
