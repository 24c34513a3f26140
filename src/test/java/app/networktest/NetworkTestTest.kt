/*
 * Tests the network test page and its view model. One test registers a scene whose fragment is the
 * test page, starts it through the scenes manager, and checks that the scene activity puts the
 * page in its container. The other two save a session whose parameters hold the address of a file
 * on a MockWebServer. They then wait on the view model's LiveData for the fetch to end and for a
 * payload: code 0 with a positive speed after a download, and -1 when the server is gone. tearDown
 * clears the session and shuts the server down after each test.
 */
package app.networktest

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import app.auth.session.OnlineConfig
import app.auth.session.SessionManager
import app.media.Consumer
import app.networktest.coroutines.NetworkTestBinding
import app.networktest.coroutines.NetworkTestFragment
import app.networktest.coroutines.NetworkTestViewModel
import app.pair.Credentials
import app.pair.IntPair
import app.pair.SceneItem
import app.process.util.FragmentCommitter
import app.scene.SceneActivity
import app.scenes.guide.SceneBase
import com.app.main.databinding.ScenesActivityScenesContainerBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkTestTest {
    /**
     * Not started here. url() starts it on first use in the download test, while the error test
     * starts and stops it itself.
     */
    private val server = MockWebServer()

    /**
     * A lifecycle owner held in RESUMED, so LiveData observers tied to it are active at once.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /** The scene that opens the test page, as the scenes' landing page does (NetworkTestFragment.create). */
    private class NetworkTestScene : SceneBase() {
        /**
         * Scene id 12 matches the startScene(app, 12) call below.
         */
        override fun createConfig() = SceneItem(12, "", "", "")
        override fun buildInfo() = Credentials("", "", IntPair(0, 33), IntPair(33, 52), IntPair(52, 69))
        override fun showFragment(activity: FragmentActivity, container: ViewGroup, visibilityCallback: Consumer<Boolean>) {
            // Commits the page into the container the activity passes in, handing on the
            // visibility callback.
            FragmentCommitter.commitFragment(activity.supportFragmentManager, NetworkTestFragment.create(visibilityCallback), container.id, "")
        }
    }

    @After
    fun tearDown() {
        // The saved session would outlive the test, so it is cleared to keep the tests apart.
        SessionManager.saveSession(null)
        server.shutdown()
    }

    /** The session's network addresses: the JSON value under the (hidden, "") key names the file to fetch. */
    private fun sessionWithTestFile(url: String) {
        // The inner object is stored as a JSON string, not as a nested object, under the params
        // entry.
        val params = JsonObject().apply { addProperty("", JsonObject().apply { addProperty("wifiUrl", url) }.toString()) }
        val json = JsonObject().apply { add("params", params) }
        SessionManager.saveSession(Gson().fromJson(json, OnlineConfig::class.java))
    }

    /**
     * Polls up to 500 times. Each turn runs main-looper tasks due within 20 ms, checks the value,
     * then sleeps 10 ms of real time so background threads can move on. That gives at least five
     * real seconds before it fails.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun aSceneOpensTheTestPageWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().register(NetworkTestScene())
        ScenesManager.getInstance().startScene(app, 12)
        // startScene starts an activity; its intent is taken here and used to build SceneActivity.
        val intent = shadowOf(app).nextStartedActivity

        // Started, not resumed: the page's view reads a hidden colour ("") once shown.
        val activity = Robolectric.buildActivity(SceneActivity::class.java, intent).create().start().get()
        // Runs the pending fragment transaction, so the page is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<NetworkTestFragment>().single()
        // page.id is the id of the container the page was committed into.
        assertEquals((activity.binding as ScenesActivityScenesContainerBinding).oSceneContainer.id, page.id)
        assertTrue(page.mBinding is NetworkTestBinding)
    }

    @Test
    fun theTestDownloadsTheSessionsFileAndReportsItsSpeed() {
        // 256 × 1024 = 262,144 zero bytes to download and time.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(256 * 1024))))
        sessionWithTestFile(server.url("/speed.bin").toString())
        val model = NetworkTestViewModel()

        // fetchData gives LiveData that turns true once the run ends. The error test gets true as
        // well, so true marks completion, not success.
        assertEquals(true, awaitValue(model.fetchData(owner)))

        // takeRequest shows the fetched path came from the session's address.
        assertEquals("/speed.bin", server.takeRequest().path)
        val payload = awaitValue(model.payload)
        assertEquals(0, payload.code)
        assertTrue(payload.data!! > 0)
        // Progress ends at 100 once the whole file has been read.
        assertEquals(100f, model.progress.value)
    }

    @Test
    fun anUnreachableFileEndsTheTestWithAnErrorPayload() {
        // Starting and then shutting down gives a URL with a real port that nothing listens on, so
        // the fetch cannot connect.
        server.start()
        val url = server.url("/speed.bin").toString()
        server.shutdown()
        sessionWithTestFile(url)
        val model = NetworkTestViewModel()

        assertEquals(true, awaitValue(model.fetchData(owner)))

        assertEquals(-1, awaitValue(model.payload).code)
    }
}
