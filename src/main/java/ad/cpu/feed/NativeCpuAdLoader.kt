/*
 * Wraps a Baidu native content-feed manager and hands each ad result to a waiting request object.
 * Requests sit in a FIFO queue, and every loaded or error callback from the SDK removes the oldest
 * one and delivers to it. That pairing relies only on order, so a request has to be queued before
 * its SDK response arrives. Each request is an observable whose subscription keeps the downstream
 * callback that receives ads or the error.
 */
package ad.cpu.feed

import android.content.Context
import app.base.common.util.logging.output.ErrorLogger
import app.text.builder.util.ByteTextBuilder
import app.text.cipher.core.impl.ResourceStrings
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import reactive.core.base.disposable.BaseDisposable
import reactive.core.base.observable.BaseObservable
import reactive.core.base.observable.ValueHolder
import strings.codec.StringDecoder
import java.util.HashMap
import java.util.LinkedList

/**
 * Native Cpu 广告加载器
 * 封装百度资讯信息流广告加载与回调处理
 *
 * @property context 应用上下文
 * @property placementId 广告位 ID
 */
class NativeCpuAdLoader(
    val context: Context,
    val placementId: String
) {

    var pageNumber: Int = 1
    var fontSize = CpuLpFontSize.EXTRA_LARGE
    /**
     * Shared between the SDK callback thread and its callers; reads go through pollPendingRequest,
     * which locks on this list.
     */
    val pendingRequests = LinkedList<CpuAdRequest>()

    /** 百度 SDK 核心管理器，首次访问时初始化 */
    private val managerLazy: Lazy<NativeCPUManager> = lazy {
        NativeCPUManager(context, placementId, adListener).also {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }
    val manager: NativeCPUManager by managerLazy

    /** 带标签的日志记录器，每次访问重新获取 */
    val logger: ErrorLogger.TagLogger
        get() = ErrorLogger.withTag(ResourceStrings.decode(byteArrayOf(), 241))

    /** 百度 SDK 广告事件回调 */
    val adListener: NativeCPUManager.CPUAdListener = object : NativeCPUManager.CPUAdListener {

        // Even an empty result consumes a request, so the next response goes to the next request
        // in the queue.
        override fun onAdLoaded(ads: MutableList<IBasicCPUData>) {
            logger.info(StringDecoder.decode(byteArrayOf(), 201) + ads.size)
            if (ads.isEmpty()) {
                pollPendingRequest()?.deliverAds(emptyList<IBasicCPUData>())
                return
            }
            pollPendingRequest()?.deliverAds(ads)
        }

        // The failure text combines the SDK message, the error code and the placement ID, and it
        // is both logged and wrapped in a BaiduAdException.
        override fun onAdError(message: String?, errorCode: Int) {
            val builder = StringBuilder()
            ByteTextBuilder.appendWithText(byteArrayOf(), 24, builder, message)
            ByteTextBuilder.appendWithNumber(byteArrayOf(), 146, builder, errorCode)
            val failMsg = builder.append(StringDecoder.decode(byteArrayOf(), 12))
                .append(placementId)
                .toString()
            logger.error(failMsg)
            pollPendingRequest()?.let { request ->
                request.deliverError(BaiduAdException(failMsg))
            }
        }

        override fun onExitLp() {
            logger.debug(ResourceStrings.decode(byteArrayOf(), 37))
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onVideoDownloadFailed() {
            logger.error(ResourceStrings.decode(byteArrayOf(), 95))
        }

        override fun onDisLikeAdClick(reason: Int, msg: String?) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 26))
        }

        override fun onLpCustomEventCallBack(params: HashMap<String, Any>?) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 64))
        }
    }

    init {
        logger.debug(StringDecoder.decode(byteArrayOf(), 199) + placementId + ")")
    }

    /** 取出下一个待处理的广告请求，线程安全 */
    private fun pollPendingRequest(): CpuAdRequest? {
        // Returns null on an empty queue, so a response with no waiting request is logged as a
        // warning and dropped.
        return synchronized(pendingRequests) {
            try {
                pendingRequests.poll()
            } catch (e: Exception) {
                null
            }
        }.also { request ->
            if (request == null) {
                logger.warn(StringDecoder.decode(byteArrayOf(), 17))
            }
        }
    }

    /**
     * 广告请求，继承 BaseObservable
     * 持有订阅，用于下发广告结果
     */
    class CpuAdRequest : BaseObservable<List<IBasicCPUData>>() {

        var call: CpuAdSubscription? = null

        /**
         * call is set only after onSubscribe returns; a delivery that arrives before then reaches
         * nobody.
         */
        override fun subscribeActual(callback: ValueHolder<in List<IBasicCPUData>>) {
            val subscription = CpuAdSubscription(callback)
            callback.onSubscribe(subscription)
            call = subscription
        }

        /** 下发广告结果 */
        fun deliverAds(ads: List<IBasicCPUData>) {
            val currentCall = call
            // A disposed or never-subscribed request has already been removed from the queue, so
            // its result is lost.
            if (currentCall != null && !currentCall.isDisposed()) {
                currentCall.callback?.let { callback ->
                    callback.onNext(ads)
                    callback.onComplete()
                }
            }
        }

        /** 下发错误结果 */
        fun deliverError(error: Throwable) {
            val currentCall = call
            if (currentCall != null && !currentCall.isDisposed()) {
                currentCall.callback?.onError(error)
            }
        }

        /**
         * 请求订阅，持有下游回调
         */
        inner class CpuAdSubscription(
            val callback: ValueHolder<in List<IBasicCPUData>>
        ) : BaseDisposable(), Runnable {

            override fun onDispose() {
            }

            override fun run() {
            }
        }
    }
}
