package app.net.interceptor

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonResponseInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val interceptor = JsonResponseInterceptor()
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

    @After
    fun tearDown() = server.shutdown()

    private fun fetch(body: String): String {
        server.enqueue(MockResponse().setBody(body))
        return client.newCall(Request.Builder().url(server.url("/cfg")).build()).execute().body!!.string()
    }

    @Test
    fun plainJsonPassesThroughUnchanged() {
        assertEquals("{\"code\":200}", fetch("{\"code\":200}"))
    }

    @Test
    fun undecryptableBodyWithinTheReportWindowComesBackAsSent() {
        interceptor.lastErrorReportTime = System.currentTimeMillis()
        assertEquals("{\"\":\"not-a-cipher\"}", fetch("{\"\":\"not-a-cipher\"}"))
        assertEquals("<html/>", fetch("<html/>"))
    }
}
