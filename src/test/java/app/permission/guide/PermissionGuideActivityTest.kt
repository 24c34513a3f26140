/*
 * Checks that the guide activity stays open after setup and starts finishing once its empty view
 * is clicked.
 */
package app.permission.guide

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    @Test
    fun tappingTheGuideClosesIt() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        // performClick runs the click listener synchronously, so the finish is visible without
        // idling the looper.
        activity.emptyView.performClick()

        assertTrue(activity.isFinishing)
    }
}
