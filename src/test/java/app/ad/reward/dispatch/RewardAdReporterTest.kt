/*
 * Exercises RewardAdReporter through a Recorder subclass that captures each status passed to
 * checkStatus. The tests show the ordering rules the reporter keeps: a show failure after onShow
 * is dropped, while one before it reports SHOW_FAILED, and a timeout reports ERROR. Each event
 * also sets its matching atomic flag. Events raised off the main thread are posted to the main
 * looper, so nothing is seen until that looper is drained.
 */
package app.ad.reward.dispatch

import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdReporterTest {

    /**
     * Overriding checkStatus without calling super replaces the reporter's own handling, so the
     * list holds the statuses in dispatch order.
     */
    private class Recorder : RewardAdReporter("reward") {
        val seen = mutableListOf<AdStatus>()
        override fun checkStatus(status: AdStatus, reason: String) {
            seen.add(status)
        }
    }

    @Test
    fun eventsAreDispatchedAndAFailureAfterShowingIsDropped() {
        val reporter = Recorder()

        reporter.onShow(null)
        reporter.onShowFailed(null, null)
        reporter.onReward(null)
        reporter.onClick(null)
        reporter.onClose(null)

        assertEquals(listOf(AdStatus.SHOW_SUCCESS, AdStatus.REWARD, AdStatus.CLICK, AdStatus.CLOSE), reporter.seen)
        assertTrue(reporter.shown.get() && reporter.rewarded.get() && reporter.clicked.get() && reporter.closed.get())
    }

    @Test
    fun aFailureBeforeShowingAndATimeoutAreReported() {
        val reporter = Recorder()

        reporter.onShowFailed(null, null)
        reporter.onTimeout()

        assertEquals(listOf(AdStatus.SHOW_FAILED, AdStatus.ERROR), reporter.seen)
    }

    @Test
    fun anEventFromTheSdksThreadIsDeliveredOnTheMainThread() {
        val reporter = Recorder()

        thread { reporter.onReward(null) }.join()
        // Right after the worker thread joins, the status has only been posted, not yet delivered.
        assertTrue(reporter.seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AdStatus.REWARD), reporter.seen)
        assertTrue(reporter.rewarded.get())
    }
}
