package app.ui.animation.tween

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.progress.control.ProgressController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    fun countsUpFormattedBetweenStartAndEndAndStopsWithItsScreen() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val states = mutableListOf<RewardState>()
        val tween = ValueAnimatorTween(activity) { it.observe(activity) { state -> states.add(state) } }
        tween.start(View(activity), 500L, 0f, 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        assertTrue(states.first().isLoading())
        assertTrue(states.last().isComplete())
        val values = states.filter { it.isProgress() }.map { it.progressText }
        assertTrue(values.isNotEmpty())
        assertEquals(ProgressController.instance.formatValue(2f), values.last())

        tween.start(View(activity), 5000L, 0f, 2f)
        controller.pause().stop().destroy()
        assertNull(tween.animator)
    }
}
