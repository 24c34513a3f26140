/*
 * OkHttp interceptor that passes the request on unchanged and wraps the response body in
 * ProgressResponseBody, so reading that body reports progress to the listener.
 */
package app.net.progress

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述: 带进度的请求拦截器
 */
class ProgressInterceptor(val listener: ProgressListener) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        // The body is asserted non-null, so a response without one throws here.
        return response.newBuilder()
            .body(ProgressResponseBody(response.body!!, listener)).build()
    }
}
