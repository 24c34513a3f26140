package app.net.interceptor

import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.auth.session.SessionCrypto
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets

/**
 * 拦截器：处理加密JSON响应数据
 */
class JsonResponseInterceptor : Interceptor {

    // 防止过于频繁的错误上报
    var lastErrorReportTime = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val originalBody = response.body
        val mediaType = originalBody?.contentType()
        var responseBody = originalBody?.string() ?: ""

        try {
            responseBody = decryptPayload(responseBody)
        } catch (e: Exception) {
            e.printStackTrace()

            // 控制数据传送频率（5秒内仅发送一次）
            val now = System.currentTimeMillis()
            if (now - lastErrorReportTime >= TimeUnit.SECONDS.toMillis(5)) {
                lastErrorReportTime = now

                val errorName = e.javaClass.simpleName

                // 原地异或还原字节
                val nameBytes = byteArrayOf()
                var index = 7
                while (index >= 1) {
                    val previous = index - 1
                    nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[previous].toInt()).toByte()
                    index = previous
                }
                nameBytes[0] = (107 xor nameBytes[0].toInt()).toByte()
                val eventName = String(nameBytes, Charsets.UTF_8)

                val keys: MutableMap<String, String> = LinkedHashMap()
                keys[StringDecoder.decode(byteArrayOf(), 85)] = Base64Decoder.decodeWithKey(byteArrayOf(), 127)
                keys[Base64Decoder.decodeWithKey(byteArrayOf(), 211)] = errorName

                EventDispatcher.dispatchEvent(eventName, keys)
            }
        }

        return response.newBuilder()
            .body(responseBody.toResponseBody(mediaType))
            .build()
    }

    /**
     * 解密指定字段，并将解析后的JSON写回；不满足条件时原样返回
     */
    @Throws(Exception::class)
    fun decryptPayload(raw: String): String {
        val json = JSONObject(raw)
        if (json.has(Base64Decoder.decodeWithKey(byteArrayOf(), 59))) {
            val encrypted: String = json.getString(Base64Decoder.decodeWithKey(byteArrayOf(), 106))
            if (encrypted.isNotEmpty()) {
                val decrypted: String = SessionCrypto.decrypt(encrypted)
                json.put(Base64Decoder.decodeWithKey(byteArrayOf(), 192), JSONObject(decrypted))
                return json.toString()
            }
        }
        return raw
    }
}
