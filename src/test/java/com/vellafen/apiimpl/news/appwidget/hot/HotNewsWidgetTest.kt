/*
 * Covers the hot-news widget and the pages it opens. The first test enables TelriNexProvider
 * against a test WorkManager. The news work is queued with a 5 s delay, the clock work runs at
 * once and requeues for the next minute, and disabling the provider leaves neither waiting. The
 * second test checks that a keyword entered in HotInputActivity reaches the provider's state. The
 * third checks that HotNewsActivity loads the address from its extra into a WebView, and loads a
 * new one on newIntent. The provider's keyword is saved when the test class is built and restored
 * after each test.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.telrinex.worker.HotNewsWorker
import app.telrinex.worker.HotTimeWorker
import app.api.news.impl.ui.hot.HotNewsFragment
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HotNewsWidgetTest {

    /**
     * Read when the test instance is built, before any test changes it.
     */
    private val keyword = TelriNexProvider.getState().keyword

    @After
    fun restore() = TelriNexProvider.setText(keyword)

    /**
     * Works are looked up by unique name, the job class's full name. Only entries still waiting to
     * run are kept.
     */
    private fun queued(manager: WorkManager, job: Class<*>) =
        manager.getWorkInfosForUniqueWork(job.name).get().filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun theWidgetQueuesItsJobsWhichTheProxyRunsAgainUntilTheLastWidgetGoes() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val manager = WorkManager.getInstance(context)
        TelriNexProvider().onEnabled(context)
        // Exactly one news work is waiting, and its start is delayed by 5000 ms.
        assertEquals(5_000L, queued(manager, HotNewsWorker::class.java).single().initialDelayMillis)

        // the clock job runs at once through the proxy: it redraws the widgets on the main thread, then the proxy
        // queues its next run at the next minute
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The next clock run waits at most one minute: at 12:00:45, for example, about 15 000 ms.
        assertTrue(queued(manager, HotTimeWorker::class.java).single().initialDelayMillis in 1..60_000)

        // Disabling the provider cancels both unique works, so neither has an ENQUEUED entry left.
        TelriNexProvider().onDisabled(context)
        assertTrue(queued(manager, HotNewsWorker::class.java).isEmpty())
        assertTrue(queued(manager, HotTimeWorker::class.java).isEmpty())
    }

    @Test
    fun aKeywordEnteredInTheSearchInputGoesToTheWidget() {
        val input = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        input.binding.inputEdit.setText("weather")
        // searching needs the content SDK's session, which nothing has opened: the input says so and stays
        input.binding.backView.performClick()
        assertFalse(input.isFinishing)
        assertEquals(1, ShadowToast.shownToastCount())

        // Submit stores the text as the widget's keyword and closes the input, with no session
        // needed.
        input.binding.submitView.performClick()
        assertEquals("weather", TelriNexProvider.getState().keyword)
        assertTrue(input.isFinishing)
    }

    @Test
    fun theHotPageShowsTheAddressTheWidgetGivesIt() {
        // the extra's name is a hidden string (""), in the widget as in the page
        val intent = Intent(RuntimeEnvironment.getApplication(), HotNewsActivity::class.java).putExtra("", "https://hot.example/1")
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The page holds exactly one HotNewsFragment, and its root view is the WebView.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<HotNewsFragment>().single()
        assertEquals("https://hot.example/1", shadowOf(page.requireView() as WebView).lastLoadedUrl)
        // the running page, opened again from the widget, shows the new address
        controller.newIntent(Intent(intent).putExtra("", "https://hot.example/2"))
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up again after the new intent, rather than reusing the earlier
        // reference.
        val next = activity.supportFragmentManager.fragments.filterIsInstance<HotNewsFragment>().single()
        assertEquals("https://hot.example/2", shadowOf(next.requireView() as WebView).lastLoadedUrl)
    }
}
