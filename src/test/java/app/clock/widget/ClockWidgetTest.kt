/*
 * Checks that a ClockWidget registers one receiver when built, updates and publishes its calendar
 * on a tick broadcast, and unregisters on stop.
 */
package app.clock.widget

import android.content.Intent
import android.os.Looper
import app.storage2.AppContextHolder
import app.text.strings.ResourceStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClockWidgetTest {

    /**
     * Counts only registered receivers whose class is nested in ClockWidget, so receivers from
     * other code do not change the counts.
     */
    private fun receivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .count { it.broadcastReceiver.javaClass.enclosingClass == ClockWidget::class.java }

    @Test
    fun timeTicksUpdateTheClockUntilItStops() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val widget = ClockWidget()
        assertEquals(1, receivers())
        widget.start()
        // The count stays at one, so start() does not register a second receiver.
        assertEquals(1, receivers())

        widget.calendar.timeInMillis = 0
        // the tick's action is a hidden string ("" here)
        app.sendBroadcast(Intent(ResourceStrings.decode(byteArrayOf(), 33)))
        // Idling delivers the broadcast; the zeroed time must then be replaced, and the same
        // calendar object published.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(widget.calendar, widget.calendarUpdates.value)
        assertNotEquals(0L, widget.calendar.timeInMillis)

        widget.stop()
        assertEquals(0, receivers())
    }
}
