/*
 * Robolectric tests of SwipeBackActivity's swipe to close. swipe() feeds the swipe layout one
 * horizontal drag at mid-height that starts next to the left edge. A drag ending at 80% of the
 * width must finish the activity, and one ending at 30% must leave it open with the first child
 * back at zero offset.
 */
package swipeback

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeBackActivityTest {

    private fun swipe(activity: SwipeBackActivity, toFraction: Float) {
        val layout = activity.swipeBackLayout
        val t = SystemClock.uptimeMillis()
        val y = layout.height / 2f
        val endX = layout.width * toFraction
        // The four events share down time t and come 10 ms apart: down at x = 1, a move to half
        // the end point, a move to the end point, then up there. For a 1000 px width and fraction
        // 0.8, the moves go to 400 and 800.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, y, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, endX / 2, y, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, endX, y, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, endX, y, 0))
    }

    @Test
    fun aSwipePastHalfTheWidthClosesTheScreen() {
        val activity = Robolectric.buildActivity(SwipeBackActivity::class.java).setup().get()
        // With a width of 0 every end point would be 0 and nothing would move, so this confirms
        // setup() laid the layout out.
        assertTrue(activity.swipeBackLayout.width > 0)
        swipe(activity, 0.8f)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShortSwipeSlidesTheContentBack() {
        val activity = Robolectric.buildActivity(SwipeBackActivity::class.java).setup().get()
        swipe(activity, 0.3f)
        assertFalse(activity.isFinishing)
        assertEquals(0f, activity.swipeBackLayout.getChildAt(0).translationX)
    }
}
