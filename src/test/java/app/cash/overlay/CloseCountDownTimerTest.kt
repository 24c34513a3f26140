/*
 * Drives the close-button countdown on a paused main looper. The timer runs 3000 ms with 1000 ms
 * ticks, and each idleFor advances the fake clock. That lets the test read the digit after one
 * tick, then check that once time runs out the digit is gone, the icon shows and the view is
 * enabled.
 */
package app.cash.overlay

import android.os.Looper
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloseCountDownTimerTest {

    @Test
    fun theCloseButtonCountsDownThenShowsItsIconAndTakesClicks() {
        val view = CountDownCloseView(RuntimeEnvironment.getApplication())
        // Starting disabled shows that the timer's finish step is what turns clicks back on.
        view.isEnabled = false
        view.remainingCount = 3
        view.timer = CloseCountDownTimer(view, 3000, 1000).start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", view.countdownText.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("2", view.countdownText.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, view.countdownText.visibility)
        assertEquals(View.VISIBLE, view.closeIcon.visibility)
        assertTrue(view.isEnabled)
    }
}
