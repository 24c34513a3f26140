package app.cache.core.model

/** 广告 SDK 回报的错误：错误码与说明 */
class AdDetail(val code: Int, val message: String?) {
    fun describe(): String = "$code:$message"
}
