/*
 * Runs AdFragmentLoader's task page end to end. wrapStub turns a TaskInfo parsed by Gson into a
 * WebViewFragment, PageLauncher starts PageHostActivity for it, and the test builds that activity
 * from the intent Robolectric recorded. A web URL is loaded in the fragment's WebView and the page
 * stays open. An app link is reported to EventDispatcher listeners with its task id and status,
 * and the page finishes. createFragment yields no page without the display config.
 */
package app.ads.fragment.loader

import ad.config.NewsConfig
import ad.config.TaskInfo
import android.os.Looper
import android.webkit.WebSettings
import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import app.download.launcher.PageHostActivity
import app.download.launcher.PageLauncher
import app.events.ActionListener
import app.route.handler.HandlerFactory
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskPageTest {

    /**
     * Keeps only each event's parameters; the event name is not checked.
     */
    private val events = mutableListOf<Map<String, String>>()
    private val reporter = object : EventReporter {
        override fun onEvent(name: String, params: Map<String, String>) {
            events.add(params)
        }

        override fun onMessage(message: String) {}
    }

    @After
    fun tearDown() {
        // EventDispatcher.listeners outlives the test, so the reporter is removed or it would
        // collect events from later tests.
        EventDispatcher.listeners.remove(reporter)
    }

    /**
     * Order matters: the loader is attached to the launcher before launch, and the host activity
     * can only be built after launch has recorded the start intent.
     */
    private fun open(task: TaskInfo): Pair<PageHostActivity, WebViewFragment> {
        val app = RuntimeEnvironment.getApplication()
        val loader = AdFragmentLoader(HandlerFactory.FlowRequest(NewsConfig.Channel(), "page"))
        val fragment = loader.wrapStub(task)
        val launcher = PageLauncher(app, fragment)
        loader.attach(launcher)
        launcher.launch()
        // nextStartedActivity returns the intent that launch() sent, so the host is created as the
        // app would start it.
        val host = Robolectric.buildActivity(PageHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    @Test
    fun loaderHasNoPageWithoutTheDisplayConfig() {
        val listener = object : ActionListener {
            override fun onTrigger() {}
        }
        val loader = AdFragmentLoader(HandlerFactory.FlowRequest(NewsConfig.Channel(), "page"))

        // A bare Channel lacks the display config, so the loader returns null rather than a page.
        assertNull(loader.createFragment(NewsConfig.Channel(), listener))
    }

    @Test
    fun webTaskStaysInThePage() {
        val task = Gson().fromJson("{\"url\":\"https://localhost/task\",\"taskid\":\"t1\"}", TaskInfo::class.java)

        val (host, fragment) = open(task)

        assertEquals("https://localhost/task", shadowOf(fragment.webView).lastLoadedUrl)
        // The task page's WebView is expected to refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, fragment.webView.settings.mixedContentMode)
        assertFalse(host.isFinishing)
    }

    @Test
    fun appLinkTaskIsOpenedReportedAndThePageCloses() {
        EventDispatcher.addListener(reporter)
        val task = Gson().fromJson("{\"url\":\"market://details?id=x\",\"taskid\":\"t2\"}", TaskInfo::class.java)

        val (host, _) = open(task)

        // single() also proves that exactly one event was sent for the link task.
        assertEquals("t2", events.single()["task"])
        assertEquals("1", events.single()["status"])
        assertTrue(host.isFinishing)
    }
}
