package app.auth.session

import TelreVex.text.StringDecoder
import android.provider.Settings
import app.debug.cache.AppProxy
import app.core.di.AppComponentHolder as CacheViewModel
import app.log.ErrorLogger
import app.text.cipher.Base64Decoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 请求签名工具
 *
 * 签名规则：
 * 1. 按 key 对参数排序（null 排在最后）
 * 2. 过滤空值及固定字段后拼接为 key=value 串，再追加分隔串和 appId
 * 3. MD5 得到签名值
 * 4. 将签名值加入参数列表，不过滤地重新拼接
 * 5. 对结果做 URL 安全的 Base64 编码
 */
object RequestSigner {

    /**
     * 对参数列表进行签名
     *
     * @param list 请求参数，签名值会被加入其中
     * @return 签名后的 URL 安全 Base64 字符串
     */
    fun signParams(list: MutableList<Pair<String, String>>): String {

        // 签名步骤：
        // 1. 用排序后的 key 拼接，不 URL encode
        // 2. 拼接 appId
        // 3. MD5 得到签名串
        // 4. 将签名值加入列表，生成最终 query string

        list.sortWith(nullsLast(compareBy<Pair<String, String>> { it.first }))

        var query = buildQueryString(list, true)

        // 需要签名
        val strBuilder = StringBuilder()
        strBuilder.append(query)
        strBuilder.append(Base64Decoder.decodeWithKey(byteArrayOf(), 227))
        strBuilder.append(AppProxy.config.appId)

        query = strBuilder.toString()

        getLogger().i(StringDecoder.decode(byteArrayOf(), 11) + query)

        val signature = query.encodeUtf8().md5().hex()

        list.add(Pair(Base64Decoder.decodeWithKey(byteArrayOf(), 235), signature))

        query = buildQueryString(list, false)

        getLogger().i(Base64Decoder.decodeWithKey(byteArrayOf(), 6) + query)

        return query.encodeUtf8().base64Url()
    }

    /** The form that takes the parameters as a map (name to value; a missing value is empty). */
    fun signParams(params: Map<String, String?>): String =
        signParams(params.map { it.key to (it.value ?: "") }.toMutableList())

    fun getLogger(): ErrorLogger.Logger = ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 53))

    /**
     * 构建通用请求参数
     */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        val appProxy = AppProxy.instance
        return mutableListOf(
            Pair(Base64Decoder.decodeWithKey(byteArrayOf(), 7), appProxy.appId),
            Pair(StringDecoder.decode(byteArrayOf(), 249), appProxy.deviceId),
            Pair(StringDecoder.decode(byteArrayOf(), 168), Base64Decoder.decodeWithKey(byteArrayOf(), 225)),
            Pair(StringDecoder.decode(byteArrayOf(), 32), (System.currentTimeMillis()).toString()),
            Pair(StringDecoder.decode(byteArrayOf(), 195), appProxy.channel),
            Pair(StringDecoder.decode(byteArrayOf(), 187), appProxy.sdkVersion),
            Pair(StringDecoder.decode(byteArrayOf(), 176), appProxy.sdkKey),
            Pair(Base64Decoder.decodeWithKey(byteArrayOf(), 149), appProxy.environment),
            Pair(Base64Decoder.decodeWithKey(byteArrayOf(), 86), Settings.Secure.getString(CacheViewModel.baseAppComponent.context().contentResolver, Base64Decoder.decodeWithKey(byteArrayOf(), 139)))
        )
    }

    /**
     * 将 key=value 列表拼接为字符串
     *
     * @param params   参数列表，已按 key 排序
     * @param filterEmpty 是否过滤空值及固定字段
     */
    fun buildQueryString(
        params: List<Pair<String, String>>,
        filterEmpty: Boolean
    ): String {
        val filtered = if (filterEmpty) {
            params.filter {
                if (it.second.isNullOrEmpty()) return@filter false
                // 需要排除的 key
                it.first != StringDecoder.decode(byteArrayOf(), 16)
            }
        } else {
            params
        }
        return filtered.joinToString(StringDecoder.decode(byteArrayOf(), 233)) { "${it.first}=${it.second}" }
    }
}
