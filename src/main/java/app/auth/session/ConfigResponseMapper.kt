/*
 * Converts an ApiResponse into its OnlineConfig payload. If the code is not 200, it throws
 * ApiResponseException, which carries the code and the status.
 */
package app.auth.session

import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder

class ConfigResponseMapper(val ref: Ref.ObjectRef<Any?>) : Function<ApiResponse<OnlineConfig>, OnlineConfig> {

    override fun apply(response: ApiResponse<OnlineConfig>): OnlineConfig {
        if (response.code == 200) {
            // On a 200, this launches a coroutine with the response and writes its Job into ref,
            // so the subscriber that shares ref can reach it. The data is then force-unwrapped, so
            // a 200 with null data throws NullPointerException.
            ref.element = GlobalScope.launch(block = ConfigFetchCoroutine2(response))
            val data = response.data!!
            return data
        }
        val sb = StringBuilder()
        val string = sb.append(StringDecoder.decode(byteArrayOf(), 115)).append(' ').append(response.code)
            .append(StringDecoder.decode(byteArrayOf(), 143)).append(response.status)
            .toString()
        val code = response.code
        val status = response.status
        throw ApiResponseException(string, code, status)
    }
}
