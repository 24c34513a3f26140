/*
 * Checks that a ValueAnimatorTween publishes a stream of RewardState values to the callback that
 * observes it. The stream opens with a reward state, carries progress states with formatted text,
 * and closes with a dismiss state. The test also checks that destroying the owning activity clears
 * the tween's animator.
 */
package app.ui.animation.tween

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ValueAnimatorTweenTest {

    @Test
    fun aTweenPublishesStartFormattedValuesAndEndToItsObserverAndStopsWithItsOwner() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val seen = mutableListOf<RewardState>()
        // The lambda receives the tween's state stream and observes it with the activity as owner,
        // so every state emitted while the activity is started lands in seen.
        val tween = ValueAnimatorTween(activity) { states -> states.observe(activity) { seen.add(it) } }

        tween.start(View(activity), 300L, 1f, 2f)
        // Running 500 ms of main-looper time is enough for the 300 ms animation from 1 to 2 to
        // reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(seen.first().isReward())
        assertTrue(seen.last().isDismiss())
        val values = seen.filter { it.isProgress() }.map { it.progressText!! }
        assertTrue(values.isNotEmpty())
        // the values come in the lottery's balance format
        assertEquals(app.progress.control.ProgressController.instance.formatValue(2f), values.last())

        // A 10 s run is still going when the activity is torn down, so the null animator
        // afterwards comes from the owner's destruction, not from the animation finishing.
        tween.start(View(activity), 10_000L, 0f, 1f)
        controller.pause().stop().destroy()
        assertEquals(null, tween.animator)
    }
}
