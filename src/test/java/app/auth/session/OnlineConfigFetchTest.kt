/*
 * Serves the online config API from a MockWebServer by replacing SessionManager.serviceLazy with a
 * Retrofit client aimed at it. WorkManager's test driver then runs the update worker. The first
 * test follows the whole path: after AppProxy.startInitTask, a resumed activity queues
 * OlCfgUpdateWork. The worker fetches the config, stores the session plus the response status and
 * time in OnlinePersistence, and queues its next run. The second test shows that a refused
 * response sets lastUpdated but leaves no session. Work finishes on background threads, so results
 * are polled.
 */
package app.auth.session

import android.app.Activity
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.debug.cache.AppProxy
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class OnlineConfigFetchTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Kept so that tearDown can restore the program's client for later tests.
     */
    private val programService = SessionManager.serviceLazy

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // the program's API client has a hidden ("") base URL: the test serves the config API itself
        SessionManager.serviceLazy = lazy {
            Retrofit.Builder().baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi::class.java)
        }
        // Clears any stored session so each test starts without one.
        SessionManager.saveSession(null)
    }

    @After
    fun tearDown() {
        SessionManager.serviceLazy = programService
        SessionManager.saveSession(null)
        server.shutdown()
    }

    /**
     * Polls every 10 ms up to 500 times, about 5 seconds, because the worker and the refresh job
     * finish on other threads.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) { if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    @Test
    fun aResumedActivityQueuesTheUpdateWhoseWorkerFetchesAndSavesTheOnlineConfig() {
        server.enqueue(MockResponse().setBody("""{"status":"ok","code":200,"data":{"params":{"k":"v"}}}"""))
        AppProxy.startInitTask()
        // the start registered the lifecycle tracker: a resumed activity queues the update
        Robolectric.buildActivity(Activity::class.java).setup()
        val manager = WorkManager.getInstance(context)
        // The work is found by a tag equal to the worker's class name; single() also proves that
        // only one update was queued.
        val work = manager.getWorkInfosByTag(OlCfgUpdateWork::class.java.name).get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // Marking the constraints and the initial delay as met lets the test driver run the work
        // now instead of waiting.
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)

        await { SessionManager.getSession() != null }
        assertEquals("v", SessionManager.getSessionValue("k"))
        // The fetch went to the versioned config path, with its parameters carried in the value
        // query.
        assertTrue(server.takeRequest().path!!.startsWith("/appCfg/v31?value="))
        await { runBlocking { OnlinePersistence.getRespStatus() } == "ok" }
        assertTrue(runBlocking { OnlinePersistence.getRespAt() } > 0L)
        // the worker queued its next run
        await { manager.getWorkInfosByTag(OlCfgUpdateWork::class.java.name).get().any { it.id != work.id } }
    }

    @Test
    fun aRefusedResponseLeavesTheSessionUnsetAndMarksTheFailedFetch() {
        server.enqueue(MockResponse().setBody("""{"status":"denied","code":403}"""))
        // Reset to zero, so a value above zero proves that this fetch set it.
        SessionManager.lastUpdated.update(0L)

        SessionManager.update(true)

        // refreshJob going back to null marks the end of the update started by update(true).
        await { SessionManager.lastUpdated.unwrap()!! > 0L && SessionManager.refreshJob == null }
        assertNull(SessionManager.getSession())
        // Exactly one request was made to the server.
        assertEquals(1, server.requestCount)
    }
}
