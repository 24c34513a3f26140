/*
 * Checks that the factory builds a CoolDownViewModel whose progress starts between 24 and 48. Its
 * three task steps set progress to 95%, 90% and 85% of that start. The factory refuses other
 * ViewModel classes.
 */
package app.cooldown.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoolDownViewModelTest {

    @Test
    fun theTaskStepsCoolTheStartingValueDownInTurn() {
        val model = CoolDownViewModelFactory().create(CoolDownViewModel::class.java)
        val start = model.progress.value!!
        assertTrue(start in 24..48)

        val seen = runBlocking {
            model.getTaskData().items.map { step -> step.callback(); model.progress.value!! }
        }
        // Each step is taken from the start, not from the previous value, and toInt truncates: a
        // start of 25 gives 23, 22 and 21.
        assertEquals(listOf((start * 0.95f).toInt(), (start * 0.9f).toInt(), (start * 0.85f).toInt()), seen)
    }

    class OtherModel : ViewModel()

    @Test(expected = IllegalArgumentException::class)
    fun theFactoryRefusesOtherModels() {
        CoolDownViewModelFactory().create(OtherModel::class.java)
    }
}
