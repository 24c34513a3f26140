/*
 * Plain holder for one ad error; describe gives, for example, "E1:null" when message is null.
 */
package app.cache.core.model

/** 广告 SDK 回报的错误：错误码、说明、平台与附加信息 */
class AdDetail(val code: String, val message: String?, val platform: String, val extra: String) {
    fun describe(): String = "$code:$message"
}
