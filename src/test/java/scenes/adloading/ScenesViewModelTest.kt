/*
 * Robolectric tests of ScenesViewModel.runTask. run() marks the ad as loaded, starts the section
 * with a callback that keeps each report as a (total, index) pair, drains main-looper time, and
 * returns the pairs for the test to compare.
 */
package scenes.adloading

import android.os.Looper
import app.media.CoolDownCallback
import app.pair.NamedCallback
import app.pair.Section
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesViewModelTest {

    private fun run(section: Section?): List<Pair<Int, Int>> {
        val model = ScenesViewModel()
        model.adLoaded.value = true
        val reports = mutableListOf<Pair<Int, Int>>()
        model.runTask(section, CoolDownCallback { total, index, _ -> reports += total to index })
        // idleFor moves the main looper's clock ten seconds ahead and runs every task due by then,
        // so a report posted later than that would be missed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return reports
    }

    @Test
    fun runTaskRunsTheStepsInOrderAndReportsEachOne() {
        val ran = mutableListOf<String>()
        val steps = listOf("a", "b", "c").map { name -> NamedCallback(name) { ran += name; true } }

        assertEquals(listOf(3 to 0, 3 to 1, 3 to 2), run(Section("t", "", steps)))
        assertEquals(listOf("a", "b", "c"), ran)
        assertEquals(listOf(3, 3, 3), steps.map { it.generation })
    }

    @Test
    fun aSceneWithoutStepsReportsOnceAfterAWhile() {
        assertEquals(listOf(0 to 0), run(null))
    }
}
