/*
 * AdLoader is a lazily created singleton that holds a delegate implementation in the value
 * inherited from ValueHolder and forwards each AdLoaderApi call to it. The delegate starts as an
 * AdBridge. The convenience methods build an AdRequest from a unit id and listener, wrap a
 * ViewGroup or Activity as a Container where needed, and all funnel into requestAd. When no
 * delegate is held, nothing throws: show and showAd log and return false, loadAd reports ERROR
 * through the callback and returns false, and requestAd reports ERROR and returns null.
 */
package app.ad.loader

import android.app.Activity
import android.view.ViewGroup
import app.ad.sdk.bridge.AdBridge
import app.api.core.ValueHolder
import app.media.Consumer
import app.ui.builder.ViewBuilder
import app.ui.container.api.Container
import app.ui.container.api.ContainerController
import app.ui.container.impl.ActivityContainer
import app.ui.container.impl.ViewGroupContainer
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.sdk.ads.core.logging.log
import app.util.text.cipher.codec.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import lib.listener.AdListener
import lib.text.StringDecoder

/**
 * 广告加载器，将调用转发给当前持有的实现
 */
class AdLoader private constructor() : ValueHolder<AdLoaderApi>(), AdLoaderApi {
    companion object {
        /**
         * Kotlin lazy defaults to synchronized mode, so the instance is created once on the first
         * getInstance call, with AdBridge set as its delegate before any caller receives it.
         */
        private val instanceLazy = lazy { AdLoader().also { it.value = AdBridge() } }

        init {
            StringDecoder.decode(byteArrayOf(), 141)
        }

        fun getInstance(): AdLoader {
            return instanceLazy.value
        }
    }

    /**
     * 使用默认回调加载广告
     */
    fun isAdReady(adUnitId: String): Boolean {
        // Returns whatever loadAd returns with DefaultLoadCallback, meaning whether the delegate
        // accepted the load call, or false when there is no delegate.
        return loadAd(adUnitId, DefaultLoadCallback)
    }

    /**
     * 显示广告
     */
    override fun show(b: Boolean): Boolean {
        // Reading value once into a local lets Kotlin smart-cast it. The null check and the
        // forwarded call then use the same delegate even if value is replaced in between.
        val adLoader = value
        if (adLoader == null) {
            AdLog.TAG.log(TextDecoder.decode(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 110))
            return false
        }

        return adLoader.show(b)
    }

    /**
     * 创建广告实例
     * @param adUnitId 广告单元ID
     * @param container 容器控制器
     * @param adStatusListener 广告状态监听器
     * @param requestBuilder 广告请求构建器
     * @param callback 广告加载回调
     * @return 容器控制器，如果创建失败则返回null
     */
    fun createAd(
        adUnitId: String,
        container: Container,
        adStatusListener: AdListener,
        requestBuilder: Consumer<AdRequest>,
        callback: Consumer<AdResult<AdRequest>>
    ): ContainerController? {
        // The listener is fixed at construction, and requestBuilder may then change any other
        // request field before it is sent, so its edits reach requestAd and the delegate.
        val request = AdRequest(adUnitId, adStatusListener)
        requestBuilder.accept(request)
        return requestAd(request, container, callback)
    }

    /**
     * 加载广告
     * @param adUnitId 广告单元ID
     * @param callback 广告加载回调
     * @return 是否成功发起加载请求
     */
    override fun loadAd(adUnitId: String, callback: Consumer<AdResult<AdRequest>>):Boolean {
        AdLog.TAG.log(
            StringDecoder.decode(byteArrayOf(), 181),
            TextDecoder.decode(byteArrayOf(), 210) + adUnitId
        )
        val adLoader = value
        if (adLoader == null) {
            // Without a delegate, the callback runs synchronously with a request that carries only
            // the unit id and has status ERROR, before false is returned.
            callback.accept(AdResult(AdRequest(adUnitId), AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 50)))
            return false
        }
        return adLoader.loadAd(adUnitId, callback)
    }

    /**
     * 显示已加载的广告
     * @param adUnitId 广告单元ID
     * @return 是否成功显示广告
     */
    override fun showAd(adUnitId: String): Boolean{
        val adLoader = value
        if (adLoader == null) {
            AdLog.TAG.log(
                TextDecoder.decode(byteArrayOf(), 72),
                StringDecoder.decode(byteArrayOf(), 241)
            )
            return false
        }
        return adLoader.showAd(adUnitId)
    }

    /**
     * 请求广告
     * @param request 广告请求对象
     * @param container 容器控制器
     * @param callback 广告加载回调
     * @return 容器控制器，未设置实现时返回null
     */
    override fun requestAd(
        request: AdRequest,
        container: Container,
        callback: Consumer<AdResult<AdRequest>>
    ): ContainerController? {
        AdLog.TAG.log(
            StringDecoder.decode(byteArrayOf(), 170),
            TextDecoder.decode(byteArrayOf(), 145) + request
        )
        val result = value
        if (result == null) {
            // The error goes to the callback before null is returned, so callers of createAd,
            // loadAdIntoView, loadAdForActivity and loadWithDefaults learn of the failure both
            // ways.
            callback.accept(AdResult(request, AdStatus.ERROR, TextDecoder.decode(byteArrayOf(), 254)))
            return null
        }
        // Only this path wraps the caller's callback in ResultCallback. The missing-delegate path
        // above hands the error to the raw callback.
        return result.requestAd(request, container, ResultCallback(callback))
    }

    /**
     * 在ViewGroup中加载广告
     * @param adUnitId 广告单元ID
     * @param viewGroup 广告容器
     * @param adStatusListener 广告状态监听器
     * @param callback 广告加载回调
     * @return 容器控制器，如果加载失败则返回null
     */
    fun loadAdIntoView(
        adUnitId: String,
        viewGroup: ViewGroup,
        adStatusListener: AdListener,
        callback: Consumer<AdResult<AdRequest>>
    ): ContainerController? {
        val adRequest = AdRequest(adUnitId, adStatusListener)
        // ViewGroupContainer adapts the given view group to the Container type that requestAd
        // expects.
        return requestAd(adRequest, ViewGroupContainer(viewGroup), callback)
    }

    /**
     * 在Activity中加载广告
     * @param adUnitId 广告单元ID
     * @param activity Activity实例
     * @param adStatusListener 广告状态监听器
     * @param callback 广告加载回调
     * @return 容器控制器，如果加载失败则返回null
     */
    fun loadAdForActivity(
        adUnitId: String,
        activity: Activity,
        adStatusListener: AdListener,
        callback: Consumer<AdResult<AdRequest>>
    ): ContainerController? {
        val adRequest = AdRequest(adUnitId, adStatusListener)
        // ActivityContainer adapts the activity to a Container, the same way loadAdIntoView does
        // for a view group.
        return requestAd(adRequest, ActivityContainer(activity), callback)
    }

    /**
     * 使用自定义参数加载广告
     * @param adUnitId 广告单元ID
     * @param container 容器控制器
     * @param adStatusListener 广告状态监听器
     * @param viewBuilder 视图构建器
     * @param maxRetries 最大重试次数
     * @param retryInterval 重试间隔时间
     * @param callback 广告加载回调
     * @return 容器控制器，如果加载失败则返回null
     */
    fun loadWithDefaults(
        adUnitId: String,
        container: Container,
        adStatusListener: AdListener? = null,
        viewBuilder: ViewBuilder? = null,
        maxRetries: Int = 320,
        retryInterval: Int = 0,
        callback: Consumer<AdResult<AdRequest>>
    ): ContainerController? {
        // A null listener or viewBuilder is passed to the request unchanged.
        val request = AdRequest(adUnitId, adStatusListener, viewBuilder)
        request.maxRetries = maxRetries
        request.retryCount = retryInterval
        // The request fields are set before requestAd runs, so the delegate sees the final values.
        return requestAd(request, container, callback)
    }
}
