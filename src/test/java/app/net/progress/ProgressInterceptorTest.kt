/*
 * Checks that ProgressInterceptor passes the body through unchanged and reports progress while it
 * is read. A second interceptor answers in place of a network call with a 20,000-byte body. A
 * recorder keeps every update, so the last update and the sum of the per-step counts can be
 * compared with the payload size.
 */
package app.net.progress

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressInterceptorTest {

    private class Recorder : ProgressListener {
        val updates = mutableListOf<Triple<Long, Long, Long>>()
        override fun update(currentByte: Long, totalByte: Long, contentLength: Long) {
            updates += Triple(currentByte, totalByte, contentLength)
        }
        override fun onFailed(throwable: Throwable?) {}
        override fun onClose() {}
        override fun onFinished(success: Boolean) {}
    }

    @Test
    fun downloadThroughTheInterceptorReportsBytesReadAgainstTheLength() {
        // Each byte is its index cut down to a byte, so any lost or reordered byte changes the
        // list compared below.
        val payload = ByteArray(20_000) { it.toByte() }
        // Answers every request itself without calling proceed, so no socket is opened. It is
        // added after ProgressInterceptor, which therefore receives this response.
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(payload.toResponseBody()).build()
        }
        val recorder = Recorder()
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(recorder)).addInterceptor(server).build()

        // bytes() reads the body to its end, and that reading is what drives the progress updates.
        val body = client.newCall(Request.Builder().url("http://localhost/file").build()).execute().body!!.bytes()

        assertEquals(payload.toList(), body.toList())
        val last = recorder.updates.last()
        assertEquals(payload.size.toLong(), last.second)
        assertEquals(payload.size.toLong(), last.third)
        // first holds the bytes read in each step, so the steps add up to 20,000; second is the
        // running total and third the content length.
        assertEquals(payload.size.toLong(), recorder.updates.sumOf { it.first })
    }
}
