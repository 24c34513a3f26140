package app.auth.session

import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder

class ConfigResponseMapper(val ref: Ref.ObjectRef<Any?>) : Function<ApiResponse<OnlineConfig>, OnlineConfig> {

    override fun apply(response: ApiResponse<OnlineConfig>): OnlineConfig {
        if (response.getCode() == 200) {
            ref.element = GlobalScope.launch(block = ConfigFetchCoroutine2(response))
            val data = response.getData()!!
            return data
        }
        val sb = StringBuilder()
        // Message prefix is decoded in place by chaining XOR from the last byte down
        val bs = byteArrayOf()
        var i: Int
        var i1 = 23
        while (i1 >= 1) {
            val b = bs[i1]
            i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (115 xor bs[0].toInt()).toByte()
        val string = sb.append(String(bs, Charsets.UTF_8)).append(' ').append(response.getCode())
            .append(StringDecoder.decode(byteArrayOf(), 143)).append(response.getStatus())
            .toString()
        val code = response.getCode()
        val status = response.getStatus()
        throw ApiResponseException(string, code, status ?: "")
    }
}
