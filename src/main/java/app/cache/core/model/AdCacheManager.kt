package app.cache.core.model

import com.vimedia.ad.common.ADParam

/**
 * 广告缓存：SDK 加载好的广告参数与展示回调。
 */
class AdCacheManager {
    /** 展示中的广告事件 */
    interface AdListener {
        fun onError()
        fun onShowFailed(adParam: ADParam?, reason: AdDetail?)
        fun onReward(adParam: ADParam?)
        fun onClose(adParam: ADParam?)
        fun onClick(adParam: ADParam?)
        fun onShow(adParam: ADParam?)
    }
}
