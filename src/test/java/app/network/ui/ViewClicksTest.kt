/*
 * Checks that debounceClicks runs its action for the first of two back-to-back clicks and drops
 * the second.
 */
package app.network.ui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewClicksTest {

    @Test
    fun aSecondClickWithinHalfASecondIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var handled = 0
        view.debounceClicks { handled++ }
        // Both clicks come at once, with no clock advance between them, so the second falls inside
        // the window and handled stays 1.
        view.performClick()
        view.performClick()
        assertEquals(1, handled)
    }
}
