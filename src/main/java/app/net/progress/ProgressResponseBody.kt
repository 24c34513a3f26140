/*
 * Response body that forwards its length and type to the wrapped body and reads its bytes through
 * a ProgressSource, so each read is reported to the listener.
 */
package app.net.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * 描述: 带进度的响应体
 */
class ProgressResponseBody(
    val responseBody: ResponseBody,
    val listener: ProgressListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    /**
     * Builds the buffered source once and caches it. request(Long.MAX_VALUE) pulls the whole body
     * into the buffer on the first call, so all progress updates fire then, not as the caller
     * later consumes the data.
     */
    override fun source(): BufferedSource {
        bufferedSource?.let {
            return it
        } ?: run {
            val source = responseBody.source()
            bufferedSource = ProgressSource(
                this,
                source,
                source
            ).buffer().also { it.request(Long.MAX_VALUE) }
        }
        return bufferedSource!!
    }

}
