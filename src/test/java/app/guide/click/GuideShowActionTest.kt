/*
 * Robolectric tests of the two guide overlays over a 200×100 target placed at (100, 300).
 * GuideShowAction and GuideShowLambda each add a mask as the second child of the content view. The
 * first passes a tap inside the target to the target's click listener and removes itself. The
 * second ignores taps outside the target, passes taps inside it through, and stays until its
 * guideImage is clicked.
 */
package app.guide.click

import android.os.Looper
import android.os.SystemClock

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.app.module.dazibao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuideShowActionTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val content: ViewGroup = activity.findViewById(android.R.id.content)
    private var clicks = 0
    private val target = View(activity).apply { setOnClickListener { clicks++ } }

    /**
     * setContentView puts the frame in as content's first child, so the guide's mask lands at
     * index 1.
     */
    init {
        activity.setContentView(FrameLayout(activity).apply {
            addView(target, FrameLayout.LayoutParams(200, 100).apply { leftMargin = 100; topMargin = 300 })
        })
    }

    private fun tap(x: Float, y: Float) {
        // Index 1 is the guide mask, and index 0 is the frame set in init.
        val mask = content.getChildAt(1)
        val time = SystemClock.uptimeMillis()
        mask.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        mask.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aTapOnTheTargetClicksItAndDismissesTheGuide() {
        val holder = GuideHolder()
        GuideShowAction(holder, target, activity).invoke()
        // Advancing 100 ms of looper time lets any posted or delayed guide setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNotNull(holder.guide)
        assertEquals(2, content.childCount)

        // The point (200, 350) lies inside the target, which spans x 100 to 300 and y 300 to 400.
        tap(200f, 350f)
        assertEquals(1, clicks)
        assertEquals(1, content.childCount)
    }

    @Test
    fun theSecondGuideStaysUntilItsComponentIsTapped() {
        val holder = GuideHolder()
        GuideShowLambda(holder, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The point (20, 20) is outside the target, so the click count stays 0.
        tap(20f, 20f)
        assertEquals(0, clicks)
        tap(200f, 350f)
        assertEquals(1, clicks)
        assertEquals(2, content.childCount)

        content.getChildAt(1).findViewById<View>(R.id.guideImage).performClick()
        assertEquals(1, content.childCount)
    }
}
