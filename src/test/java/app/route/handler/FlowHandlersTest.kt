/*
 * Tests how HandlerFactory maps a channel id to a page provider, and how those providers behave
 * when no ad can be shown. Most tests build a FlowRequest, let the provider set up a PageLauncher
 * and launch it. They then build the started PageHostActivity to see which fragment it holds and
 * whether it finishes. Listener triggers and EventDispatcher event params are gathered into
 * per-test lists.
 */
package app.route.handler

import ad.config.NewsConfig
import ad.flow.popup.PopupScenesLauncher
import android.os.Looper
import android.view.Gravity
import app.ad.flow.factory.FlowFactory
import app.ad.flow.fragment.FlowFragmentFactory
import app.ad.flow.fragment.FlowHandler
import app.ad.flow.fragment.UnlockFragment
import app.ad.status.AdStatusObserver
import app.ad.unlock.ui.UnlockFragmentFactory
import app.ads.fragment.click.FlowPlaqueFactory
import app.ads.fragment.click.UnlockAdVideoFragment
import app.ads.fragment.loader.AdFragmentStub
import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import app.download.launcher.PageHostActivity
import app.download.launcher.PageLauncher
import app.events.ActionListener
import com.tz.gg.appproxy.config.bean.FlowPath
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.gg.pipe.AdsException
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlowHandlersTest {

    /**
     * Each onTrigger call appends one entry, so the list shows how many times a provider called
     * its listener.
     */
    private val triggers = mutableListOf<String>()
    private val listener = object : ActionListener {
        override fun onTrigger() {
            triggers.add("trigger")
        }
    }
    /**
     * Only each event's params are kept; the event name is never checked.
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
        // The dispatcher's listener list outlives this test instance, so the reporter is removed
        // to keep later tests from adding to a list nobody reads.
        EventDispatcher.listeners.remove(reporter)
    }

    /**
     * The page name is fixed to "page"; only the channel id changes between tests, and the handler
     * choice here depends on it.
     */
    private fun request(id: String) = HandlerFactory.FlowRequest(NewsConfig.Channel().also { it.id = id }, "page")

    /** Opens the provider's page as the program does: through a PageLauncher into its host page. */
    private fun launch(provider: FragmentProvider, channel: NewsConfig.Channel): PageHostActivity {
        val app = RuntimeEnvironment.getApplication()
        // createFragment runs before attach, so the provider sets up the launcher only after its
        // fragment exists.
        val launcher = PageLauncher(app, provider.createFragment(channel, listener)!!)
        provider.attach(launcher)
        launcher.launch()
        // The launcher starts the host through the application, so the intent is taken from the
        // application's shadow and used to build the host.
        val intent = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(PageHostActivity::class.java, intent).setup().get()
        // Runs work queued during setup, so that a finish requested by the fragment is visible to
        // the test.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun aFlowPathReadBackFromItsSerializedFormKeepsItsKeyAndSteps() {
        val path = FlowPath("page", "x", listOf("first", "second"), "sense")
        // Writes the path with Java serialization and reads it back, so FlowPath and its fields
        // must stay Serializable.
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).writeObject(path) }.toByteArray()
        val copy = java.io.ObjectInputStream(bytes.inputStream()).readObject() as FlowPath

        assertEquals(path.flowKey, copy.flowKey)
        // Comparing getStepPath(2) on both objects shows that the step list came back along with
        // the key.
        assertEquals(path.getStepPath(2), copy.getStepPath(2))
    }

    @Test
    fun channelsArePickedTheirHandler() {
        assertTrue(HandlerFactory.create(request("fullscreen_video")) is FlowHandler)
        assertTrue(HandlerFactory.create(request("slient")) is AdFragmentStub)
        // the popup channels' ids are hidden strings: "" is one of them
        assertTrue(HandlerFactory.create(request("")) is PopupScenesLauncher)
        // An id with no handler gives null rather than an exception.
        assertNull(HandlerFactory.create(request("unknown")))
    }

    @Test
    fun fullscreenVideoPageOpensCentredAndClosesWhenItsAdCannotLoad() {
        val request = request("fullscreen_video")
        val handler = HandlerFactory.create(request)!!
        val launcher = PageLauncher(RuntimeEnvironment.getApplication(), UnlockFragment())
        handler.attach(launcher)
        // Attaching alone sets the launcher's gravity and caching; no page has started yet.
        assertEquals(Gravity.CENTER, launcher.gravity)
        assertTrue(launcher.cacheEnabled)

        // launch builds a second launcher for the real run; the one above only checks what attach
        // sets.
        val host = launch(handler, request.request)

        assertTrue(host.supportFragmentManager.fragments.single() is UnlockFragment)
        // The unlock fragment is placed and its host then finishes, because no ad loads in the
        // test.
        assertTrue(host.isFinishing)
    }

    @Test
    fun flowPageIsCentredAndReportsTheFlowUntilItsHiddenRouteStopsIt() {
        EventDispatcher.addListener(reporter)
        val request = request("x")
        val factory = FlowFragmentFactory(request)
        val launcher = PageLauncher(RuntimeEnvironment.getApplication(), UnlockFragment())
        factory.attach(launcher)
        assertEquals(Gravity.CENTER, launcher.gravity)
        assertTrue(launcher.cacheEnabled)

        // the page's route is a hidden string (""), which ARouter refuses after the request and launch are reported
        try {
            factory.createFragment(request.request, listener)
            // Reached only if createFragment returns normally, which the test treats as a failure.
            throw AssertionError("no exception")
        } catch (e: HandlerException) {
        }
        // Both events carry the same params as the request's flow path.
        assertEquals(listOf(request.toFlowPath().param, request.toFlowPath().param), events)
    }

    @Test
    fun popupFlowWithoutAdsEndsAndTellsItsListener() {
        val request = request("")
        val provider = HandlerFactory.create(request)!!

        val host = launch(provider, request.request)

        // The popup host holds an AdPFragment; with no ads, it calls the listener once and
        // finishes.
        assertTrue(host.supportFragmentManager.fragments.single() is AdPFragment)
        assertEquals(listOf("trigger"), triggers)
        assertTrue(host.isFinishing)
    }

    @Test
    fun plaqueAdThatCannotShowTriggersAndFails() {
        val request = request("x")
        try {
            FlowPlaqueFactory(request).createFragment(request.request, listener)
            throw AssertionError("no exception")
        } catch (e: AdsException) {
            // The exception's code is checked as 211, and the listener has still been triggered
            // exactly once.
            assertEquals(211, e.code)
        }
        assertEquals(listOf("trigger"), triggers)
    }

    @Test
    fun silentChannelMakesNoPage() {
        val request = request("slient")
        try {
            HandlerFactory.create(request)!!.createFragment(request.request, listener)
            throw AssertionError("no exception")
        } catch (e: AdsException) {
            // The silent handler refuses to build a page and fails with code 63.
            assertEquals(63, e.code)
        }
    }

    @Test
    fun flowStatusesReportTheFlowsEvents() {
        EventDispatcher.addListener(reporter)
        val path = request("x").toFlowPath()

        // Three statuses yield four events, so at least one of these calls reports twice; every
        // event carries the path's params.
        FlowFactory.ConfigStatusHandler(path).accept(AdStatus.EXPOSED)
        FlowFactory.ConfigStatusHandler(path).accept(AdStatus.LOAD)
        UnlockFragmentFactory.FlowStatusConsumer(path).accept(AdStatus.EXPOSED)

        assertEquals(4, events.size)
        events.forEach { assertEquals(path.param, it) }
    }

    @Test
    fun unlockVideoPageReportsTheFailedAdAndCloses() {
        val seen = mutableListOf<String>()
        // Only onLoading is overridden, so the failed ad has to reach the observer through that
        // method for "error" to be recorded.
        val callback = object : AdStatusObserver() {
            override fun onLoading() {
                seen.add("error")
            }
        }
        val fragment = UnlockAdVideoFragment.newInstance("video", callback, FlowPath("page", "x", emptyList()))
        val app = RuntimeEnvironment.getApplication()
        PageLauncher(app, fragment).launch()
        val host = Robolectric.buildActivity(PageHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertSame(fragment, host.supportFragmentManager.fragments.single())

        // Advances the main looper's clock by one second, so work the fragment scheduled with a
        // delay can run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        assertEquals(listOf("error"), seen)
        assertTrue(host.isFinishing)
    }
}
