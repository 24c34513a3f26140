/*
 * Points SessionManager's lazy ConfigApi at a MockWebServer, runs SessionStore.loadPages, and
 * checks the outcome. A code 200 answer updates the state, the shared flow and the PageRequest
 * record. A 403 answer leaves atTime at zero. The program's lazy service is kept in a field and
 * restored after each test.
 */
package app.device.report

import android.os.Looper
import app.auth.session.ConfigApi
import app.auth.session.ReportCounters
import app.auth.session.SessionManager
import app.data.remote.PageRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val server = MockWebServer()
    private val programService = SessionManager.serviceLazy

    @Before
    fun setUp() {
        // the program's API client has a hidden ("") base URL: the test serves atActive itself
        SessionManager.serviceLazy = lazy {
            Retrofit.Builder().baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi::class.java)
        }
    }

    @After
    fun tearDown() {
        SessionManager.serviceLazy = programService
        // Resetting to a fresh ReportCounters keeps one test's atTime from showing up in the next.
        SessionStore.updateState(SessionStore, ReportCounters())
        server.shutdown()
    }

    /**
     * After idling the main looper, polls done() up to 500 times at 10 ms apart, about five
     * seconds. It fails with an AssertionError if done() never holds.
     */
    private fun loadAndWait(done: () -> Boolean) {
        SessionStore.loadPages()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(500) { if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    @Test
    fun loadPagesFetchesTheCountersStoresThemAndPublishesThem() {
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"atCtr":"a","atTime":42,"reportCtr":"r"}}"""))

        loadAndWait { SessionStore.getState().atTime == 42L }

        assertTrue(server.takeRequest().path!!.startsWith("/atActive/V1?value="))
        assertEquals(42L, SessionStore.sharedState.value.atTime)
        // The stored record holds the counters' JSON and a timestamp above zero.
        val stored = PageRequest.instance().read("").observe().blockingFirst()
        assertTrue(stored.value.contains("\"atTime\":42") && stored.timestamp > 0L)
    }

    @Test
    fun aRefusedAnswerLeavesTheCountersAsTheyWere() {
        // refused, though the answer carries counters: they are not taken
        server.enqueue(MockResponse().setBody("""{"code":403,"message":"no","data":{"atCtr":"a","atTime":42,"reportCtr":"r"}}"""))

        loadAndWait { server.requestCount == 1 }
        // The request count only shows that the answer arrived; the short sleep gives it time to
        // be handled before the state is read.
        Thread.sleep(100)

        assertEquals(0L, SessionStore.getState().atTime)
    }
}
