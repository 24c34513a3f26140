/*
 * Acts as a Consumer of ad results: it logs each result's status, copies the request's flags into
 * the shared AdDisplayHelper.flags, and then calls one AdEventListener method chosen by the
 * status. The flags are written before the listener runs, so listener code that reads
 * AdDisplayHelper.flags sees this result's value.
 */
package app.ad.callback

import app.core.log.ErrorLogger
import app.media.Consumer
import ad.slot.AdResult
import app.sdk.ad.task.model.result.AdStatus
import app.ad.status.AdRequest
import app.text.cipher.Base64Decoder
import shared.crypto.StringDecryptor

/**
 * StatusDispatcher类设计用于将广告任务的状态映射到对应的回调接口方法。
 * @param listener 广告事件监听器，用于接收广告状态变化的回调通知。
 */
class StatusDispatcher<T : Any>(
    @JvmField val listener: AdEventListener
) : Consumer<AdResult<AdRequest>> {

    /**
     * 处理广告结果的方法实现，根据广告结果的状态调用不同的监听器方法。
     * - LoadStart: onLoadStart。
     * - LoadSuccess, ShowComplete: onLoadSuccess。
     * - ShowStart: onShow。
     * - Click: onClick。
     * - Reward: onReward。
     * - Close: onClose。
     * - Error: onError。
     *
     * @param value 广告结果对象，包含广告任务的状态和数据。
     */
    override fun accept(value: AdResult<AdRequest>?) {
        // 广告状态日志
        val logger = ErrorLogger.getLogger(Base64Decoder.decodeWithKey(byteArrayOf(), 180))
        // value!! throws on a null result before any flags are copied or any listener method is
        // called.
        logger.log(StringDecryptor.decrypt(byteArrayOf(), 242) + value!!.status + "]")

        // This is shared state that every result overwrites, so the most recently dispatched
        // result's flags win.
        AdDisplayHelper.flags = (value.request as AdRequest).flags
        ErrorLogger.getLogger(Base64Decoder.decodeWithKey(byteArrayOf(), 180))
            .log(StringDecryptor.decrypt(byteArrayOf(), 45) + AdDisplayHelper.flags + "]")

        // 根据广告结果的状态调用不同的监听器方法
        when (value.status) {
            AdStatus.LoadStart -> listener.onNormal()
            AdStatus.LoadSuccess -> listener.onLoadSuccess()
            AdStatus.ShowStart -> listener.onLoadEnd()
            // ShowComplete uses onLoadSuccess, the same callback as LoadSuccess.
            AdStatus.ShowComplete -> listener.onLoadSuccess()
            AdStatus.Click -> listener.onClick()
            AdStatus.Reward -> listener.onReward()
            AdStatus.Close -> listener.onClose()
            // Error passes a decoded fixed message rather than details taken from the result.
            AdStatus.Error -> listener.onError(Base64Decoder.decodeWithKey(byteArrayOf(), 55))
            else -> { /* do nothing */ }
        }
    }
}
