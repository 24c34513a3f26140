/*
 * Checks that the shared activity tracker follows one activity through its lifecycle. The activity
 * is added to the created and resumed lists when it is set up, leaves the resumed list on pause,
 * and leaves the created list on destroy.
 */
package app.lifecycle2

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun theAppsTrackerFollowsItsActivities() {
        val tracker = ActivityTracker.lazyInstance.value
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity in tracker.createdActivities)
        // setup() runs create, start and resume, so this activity is the most recently resumed
        // one, last in the list.
        assertEquals(activity, tracker.resumedActivities.last())

        controller.pause()
        assertFalse(activity in tracker.resumedActivities)
        // the flag is refreshed on each pause: whether any activity is still in front
        assertEquals(tracker.resumedActivities.isNotEmpty(), tracker.hasResumedActivity.value)
        controller.resume()
        // Pause comes before stop and destroy, as in a real lifecycle; the controller runs each
        // callback in the order it is called.
        controller.pause().stop().destroy()
        assertFalse(activity in tracker.createdActivities)
    }
}
