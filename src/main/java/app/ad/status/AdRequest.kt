/*
 * Holds the settings of one ad request: unit id, listener, fallback and parent builders, timeout,
 * priority, source, flags, retry counters and an optional string parameter map. Only the five
 * constructor properties count in the data class's equals, hashCode and copy; the properties
 * declared in the body do not.
 */
package app.ad.status

import app.ui.builder.ViewBuilder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import TelreVex.event.AdListener
import app.core.text.codec.resource.ResourceStrings
import TelreVex.text.StringDecoder

/**
 * 广告请求类，包含广告的配置和参数
 */
data class AdRequest(
    val adUnitId: String,                // 广告单元ID
    var listener: AdListener? = null,    // 广告监听器
    var fallbackRequest: ViewBuilder? = null,
    var timeoutMillis: Long = 0,         // 广告请求超时时间
    var priority: Int = 0,               // 广告请求优先级
) {
    var source: AdSource = AdSource.UNKNOWN // 广告来源
    var flags: Int = 0                  // 广告请求标志
    var params: HashMap<String, String>? = null // 广告请求参数
    var maxRetries: Int = 0             // 最大重试次数
    var retryCount: Int = 0             // 当前重试次数

    var parentRequest: ViewBuilder? = null

    /**
     * 将两个值分别写入广告请求参数中两个预设的键下
     *
     * @param key   写入第一个预设键的值
     * @param value 写入第二个预设键的值
     */
    fun addParam(key: String, value: String) {
        // The map is created on the first call, so params stays null until addParam has run once.
        if (params == null) {
            params = HashMap()
        }
        // Both keys are fixed, so a second call overwrites the first call's two entries instead of
        // adding more.
        params?.put(ResourceStrings.decode(byteArrayOf(), 46), key)
        params?.put(ResourceStrings.decode(byteArrayOf(), 80), value)
    }

    /**
     * Listener and fallbackRequest appear only as presence booleans; flags, params, maxRetries and
     * parentRequest are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 138) + adUnitId +
            StringDecoder.decode(byteArrayOf(), 163) + (listener != null) +
            ResourceStrings.decode(byteArrayOf(), 187) + (fallbackRequest != null) +
            ResourceStrings.decode(byteArrayOf(), 233) + timeoutMillis +
            StringDecoder.decode(byteArrayOf(), 114) + priority +
            StringDecoder.decode(byteArrayOf(), 195) + source +
            ResourceStrings.decode(byteArrayOf(), 33) + retryCount + ')'
    }

}
