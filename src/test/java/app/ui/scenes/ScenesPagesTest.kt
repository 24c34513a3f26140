/*
 * Each test opens one page (intro, task list or result) and records two things: the events sent
 * through EventDispatcher, and the fragment and flag pairs the page hands to its callback. It then
 * advances main-looper time to check when the page reports. Registering the recorder in listen and
 * removing it in stopListening keep it from staying attached to the process-wide dispatcher.
 */
package app.ui.scenes

import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.ui.SessionViewModel
import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import app.media.FragmentCallback
import app.ui.data.SceneData
import app.ui.scenes.pre.ScenesPreFragment
import app.ui.scenes.result.ScenesResultFragment
import app.ui.scenes.task.ScenesTaskFragment
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The scene flow's pages, opened in one activity over a session set as its opener would set it (nothing in the build does). */
@RunWith(RobolectricTestRunner::class)
class ScenesPagesTest {
    /**
     * Each event as its name and parameter map, in the order they arrive.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val listener = object : EventReporter {
        override fun onEvent(name: String, params: Map<String, String>) {
            events += name to params
        }

        override fun onMessage(message: String) = Unit
    }
    /**
     * Every page and result pair handed to the callback, so a test can check both who reported and
     * how often.
     */
    private val results = mutableListOf<Pair<Fragment, Boolean>>()
    private val callback = object : FragmentCallback<Fragment, Boolean> {
        override fun accept(first: Fragment, second: Boolean) {
            results += first to second
        }
    }
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh activity and session
     * from these initialisers.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The session is filled in here, before any page opens, so a page reading the activity-scoped
     * SessionViewModel finds these values.
     */
    private val session = ViewModelProvider(activity)[SessionViewModel::class.java].apply {
        router = SessionViewModel.Router(
            android.R.drawable.ic_dialog_info,
            SessionViewModel.Content("Wi-Fi off", "Check the network", "Check", true),
            listOf(SceneData("Scan", "Scanned"), SceneData("Fix", "Fixed"))
        )
        // The request's "scene" and "wifi" come back as the key and value in the events the pages
        // report.
        request = SessionViewModel.Request("scene", "wifi", 3)
    }

    @Before
    fun listen() {
        EventDispatcher.addListener(listener)
    }

    @After
    fun stopListening() {
        // Removing the same instance keeps later tests' events out of this list.
        EventDispatcher.listeners.remove(listener)
    }

    private fun open(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due in that time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The page's Lottie file is missing (a hidden name ""): Lottie refuses it. */
    private fun lottieStop(): String? {
        // Loading is asynchronous, so the loop keeps idling the looper, pausing 20 ms each time,
        // until a task throws IllegalStateException or 5 s pass. It returns that exception's
        // message, or null if none came.
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: IllegalStateException) {
                return e.message
            }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theIntroShowsTheSessionsTextsAndItsButtonHandsTheResultOnOnce() {
        val page = ScenesPreFragment.newInstance(callback)
        open(page)
        assertEquals("Unable to parse composition", lottieStop()) // the finger over the button
        val view = page.requireView()
        assertEquals("Wi-Fi off", view.findViewById<TextView>(R.id.title_view).text.toString())
        view.findViewById<TextView>(R.id.proceed_button).performClick()
        // One click gives exactly one (page, true) pair.
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), results)
        // single() also checks that the click sent exactly one event.
        assertEquals(mapOf("scene" to "wifi", "" to ""), events.single().second)
        idleFor(4000) // the page's own move on after the session's delay finds the result already handed on
        assertEquals(1, results.size)
    }

    @Test
    fun theTaskPageRunsTheScenesInTurnThenReportsTheSessionDone() {
        val page = ScenesTaskFragment().apply { resultCallback = callback }
        open(page)
        // Opening the task page sends one event, carrying only the request's scene pair.
        assertEquals(mapOf("scene" to "wifi"), events.single().second)
        val list = page.binding.list
        // The list is measured and laid out by hand so its rows exist to be read, and 1080 by 1920
        // is room enough for both of them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // There is one row per scene in the router.
        assertEquals(2, list.childCount)
        assertEquals("Running", list.getChildAt(1).findViewById<TextView>(R.id.state).text.toString())
        // After 700 ms the first scene is done and the second is still running, and nothing is
        // reported until every scene is done.
        idleFor(700)
        assertEquals(listOf(true, false), session.router.scenes.map { it.done })
        assertEquals(emptyList<Pair<Fragment, Boolean>>(), results)
        idleFor(700)
        // A new layout pass picks up the row's changed state before it is read.
        list.layout(0, 0, 1080, 1920)
        assertEquals("Done", list.getChildAt(1).findViewById<TextView>(R.id.state).text.toString())
        // After 1400 ms both scenes are done and the page has reported true exactly once.
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), results)
    }

    @Test
    fun theResultPageShowsTheRunningSceneThenClosesAfterTheDelay() {
        // Index 1 selects the second scene, ("Fix", "Fixed"), which the page should show.
        session.router.index = 1
        val page = ScenesResultFragment().apply { dismissCallback = callback }
        // The uptime at opening is kept so the later wait is measured from when the page opened,
        // not from the end of the loading loop.
        val opened = SystemClock.uptimeMillis()
        open(page)
        val until = System.currentTimeMillis() + 5000 // its animation is the assets' placeholder
        // Polls the same way as lottieStop, but until the animation's composition is set.
        while (page.binding.lottieView.composition == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(100, page.binding.lottieView.composition?.bounds?.width())
        assertEquals("Fixed", page.binding.title.text.toString())
        assertEquals("Fix", page.binding.subTitle.text.toString())
        // Idling up to 2900 ms after opening, then 200 ms more, places the close between 2900 and
        // 3100 ms after the page opened.
        idleFor(opened + 2900 - SystemClock.uptimeMillis()) // the animation's frames moved the clock on
        assertEquals(0, results.size)
        idleFor(200)
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), results)
        // The page is removed before the events are read, so anything it sends on removal is
        // counted too. Exactly two events, with these names in this order, are expected.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertEquals(listOf("xhlDWUMqgJMzgoM2oPVUlatnk", "vh4aPz3WthJ0Yjneo734kQj"), events.map { it.first })
    }
}
