/*
 * Lazily created singleton whose private constructor registers it as ADManager's load listener, so
 * load results only reach it after getInstance has been called once. Showing code then reads a
 * ready param by position name and hands it back through release when done.
 */
package app.cache.core.model

import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告缓存：SDK 加载好的广告参数与展示回调。
 * 加载时按策略名登记回调，SDK 报回的广告按广告位名存下，直到被取走释放。
 */
class AdCacheManager private constructor() : ADManager.LoadListener {
    /** 展示中的广告事件 */
    interface AdListener {
        fun onError()
        fun onShowFailed(adParam: ADParam?, reason: AdDetail?)
        fun onReward(adParam: ADParam?)
        fun onClose(adParam: ADParam?)
        fun onClick(adParam: ADParam?)
        fun onShow(adParam: ADParam?)
    }

    /** 一次加载的回调：成功的广告、失败的说明、加载结束 */
    interface Callback {
        fun onSuccess(adParam: ADParam?)
        fun logAdInfo(adParam: ADParam?, info: AdDetail?)
        fun load()
    }

    /** 策略名 -> 正在加载的回调 */
    val loadListeners: MutableMap<String, Callback?> = Collections.synchronizedMap(HashMap())

    /**
     * Position name to the latest loaded param; a newer load for the same position replaces the
     * older entry.
     */
    private val readyParams = ConcurrentHashMap<String, ADParam>()

    init {
        ADManager.getInstance().setLoadListener(this)
    }

    override fun onLoadSuccess(param: ADParam) {
        readyParams[param.positionName] = param
        // With no callback under this strategy name, the param is still cached and can be read by
        // position.
        loadListeners[param.strategyName]?.onSuccess(param)
    }

    override fun onLoadFinish(strategyName: String) {
        loadListeners[strategyName]?.load()
    }

    fun getReadyParam(positionName: String): ADParam? = readyParams[positionName]

    fun isADReady(positionName: String): Boolean = readyParams.containsKey(positionName)

    fun release(param: ADParam) {
        // Two-argument remove drops the entry only if it still equals this param, so releasing an
        // older param leaves a newer load for that position in place.
        readyParams.remove(param.positionName, param)
    }

    companion object {
        private val sInstance by lazy { AdCacheManager() }

        @JvmStatic
        fun getInstance(): AdCacheManager = sInstance
    }
}
