/*
 * Turns ad listener callbacks and timeouts for one placement into AdStatus events. Each handler
 * logs a message tagged with the placement and the elapsed time, then calls dispatchStatus. Show
 * failures are dropped once the shown flag is set. Errors, rewards, clicks and closes are sent
 * unconditionally.
 */
package app.ad.reward.dispatch

import app.ad.loader.action
import app.cache.core.model.AdCacheManager
import app.cache.core.model.AdDetail
import app.logging.core.AdLog
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.decode.StringDecoder

open class RewardAdReporter(val placementId: String) : AdEventDispatcher(), AdCacheManager.AdListener {

    /**
     * Built once per instance and used by every log call below; it ends with placementId followed
     * by a closing bracket.
     */
    val logTag = "${Base64Decoder.decodeWithKey(byteArrayOf(), 2)}$placementId]"

    open fun onFailed(adDetail: AdDetail) {
        AdLog.action(logTag, "${StringDecoder.decode(byteArrayOf(), 21)}${elapsedMillis()}${Base64Decoder.decodeWithKey(byteArrayOf(), 89)}${adDetail.describe()}")
        // A failure is only reported while the ad has not been shown yet
        if (!shown.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    // a show that times out is reported as an error
    override fun onTimeout() = onError()

    override fun onError() {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 182)).append(elapsedMillis())
        AdLog.action(logTag, StringBuilderDecoder.buildWithSuffix(byteArrayOf(), 141, builder))
        // Of the listener callbacks, only ERROR carries an explicit reason. It is sent whatever
        // the value of shown, so a timeout after a successful show still reports an error.
        dispatchStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 53))
    }

    override fun onShowFailed(adParam: ADParam?, reason: AdDetail?) {
        AdLog.action(logTag, "${Base64Decoder.decodeWithKey(byteArrayOf(), 85)}${elapsedMillis()}${Base64Decoder.decodeWithKey(byteArrayOf(), 228)}${reason?.describe()}")
        // This uses the same guard as onFailed. reason may be null, and the template then logs
        // null instead of throwing.
        if (!shown.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onReward(adParam: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 236)).append(elapsedMillis())
        AdLog.action(logTag, StringBuilderDecoder.buildWithTail(byteArrayOf(), 192, builder))
        // Nothing here reads or sets rewarded, so repeated reward callbacks produce repeated
        // REWARD events.
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onClose(adParam: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 121)).append(elapsedMillis())
        AdLog.action(logTag, StringBuilderDecoder.buildWithTail(byteArrayOf(), 218, builder))
        dispatchStatus(AdStatus.CLOSE)
    }

    @JvmOverloads
    fun close(source: String = Base64Decoder.decodeWithKey(byteArrayOf(), 245)) {
        val builder = StringBuilder().append(Base64Decoder.decodeWithKey(byteArrayOf(), 145)).append(elapsedMillis())
        AdLog.action(logTag, StringBuilderDecoder.buildWithSuffix(byteArrayOf(), 244, builder))
        // Unlike onClose, this passes the source through as the CLOSE reason, while onClose uses
        // the default reason.
        dispatchStatus(AdStatus.CLOSE, source)
    }

    override fun onClick(adParam: ADParam?) {
        val builder = StringBuilder().append(Base64Decoder.decodeWithKey(byteArrayOf(), 7)).append(elapsedMillis())
        AdLog.action(logTag, StringBuilderDecoder.buildWithTail(byteArrayOf(), 181, builder))
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onShow(adParam: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 164)).append(elapsedMillis())
        AdLog.action(logTag, StringBuilderDecoder.buildWithSuffix(byteArrayOf(), 163, builder))
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }
}
