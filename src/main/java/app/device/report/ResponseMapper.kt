package app.device.report

import app.auth.session.ApiResponse
import app.auth.session.ReportCounters
import app.text.cipher.Base64Decoder
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function

/**
 * 负责把 ApiResponse 映射为计数数据，非 200 时抛出 ApiResponseException。
 */
internal val ResponseMapper = Function<ApiResponse<ReportCounters>, ReportCounters> { response ->
    if (response.code == 200) {
        return@Function response.data!!
    }

    val errorMessage = buildString {
        // 就地解密消息前缀
        val prefix = byteArrayOf()
        var index = 23
        while (index >= 1) {
            val previous = index - 1
            prefix[index] = (prefix[index].toInt() xor prefix[previous].toInt()).toByte()
            index = previous
        }
        prefix[0] = (115 xor prefix[0].toInt()).toByte()
        append(String(prefix, Charsets.UTF_8))
        append(' ')
        append(response.code)
        append(Base64Decoder.decodeWithKey(byteArrayOf(), 2))
        append(response.message)
    }

    throw ApiResponseException(
        errorMessage,
        response.code,
        response.message ?: ""
    )
}
