/*
 * Holds one request outcome. The code-based constructor stores data as the request too and maps
 * code 0 to LOAD_SUCCESS and any other code to ERROR; for example, AdResult(5, msg) gets status
 * ERROR and a null request.
 */
package ad.slot

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 一次广告请求的结果：请求本身、状态和说明；配置拉取的结果用 code / msg / data 的形式。
 */
class AdResult<T>(val request: T?, val status: AdStatus, val message: String?) {
    var code: Int = 0
    var data: T? = null

    constructor(code: Int, msg: String?, data: T? = null) :
            this(data, if (code == 0) AdStatus.LOAD_SUCCESS else AdStatus.ERROR, msg) {
        this.code = code
        this.data = data
    }

    val msg: String? get() = message

    /**
     * The cast is unchecked, so a null request reaches destructuring callers as null even though T
     * looks non-null.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun component1(): T = request as T

    operator fun component2(): AdStatus = status

    /** 其它叫法的状态，取值都是 [AdStatus] */
    object Status {
        @JvmField val LOADED = AdStatus.LOAD_SUCCESS
        @JvmField val FINISH = AdStatus.CLOSE
        @JvmField val EMPTY = AdStatus.LOAD_END
        @JvmField val DISPLAY_FAILED = AdStatus.ERROR
        @JvmField val UNKNOWN_PLATFORM = AdStatus.NORMAL
    }

    override fun toString(): String = "AdResult(request=$request, status=$status, code=$code, message=$message)"
}
