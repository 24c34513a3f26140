/*
 * Turns ad status callbacks into events: Failed and Ready each pass a different decoded name to
 * event(), with Ready calling reportPageHide() first.
 */
package app.gift.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.debug.cache.event
import app.lottery.cache.EventReporter
import app.text.cipher.Base64Decoder
import lib.cipher.StringDecoder

/**
 * 广告状态处理器
 */
class AdStatusHandler(private val fragment: GiftBigDialogFragment) : (AdStatus) -> Unit {
    /**
     * Implementing the function type lets an instance be passed directly as an (AdStatus) -> Unit
     * callback.
     */
    override fun invoke(status: AdStatus) {
        when (status) {
            AdStatus.Failed -> {
                StringDecoder.decode(byteArrayOf(), 21).event()
            }

            AdStatus.Ready -> {
                EventReporter.reportPageHide()
                Base64Decoder.decode(byteArrayOf(), 172).event()
            }

            else -> {}
        }
    }
}
