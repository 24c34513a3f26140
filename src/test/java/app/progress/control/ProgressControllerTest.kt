package app.progress.control

import android.os.Looper
import com.mc.cpyr.lib_common.game.bank.Decimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressControllerTest {

    private fun loadedController(): ProgressController {
        val controller = ProgressController()
        controller.ensureModel()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun unreachableSettingsKeepTheDefaultBalanceAndStepByTheThreeDecimalScale() {
        val controller = loadedController()

        // the settings address is a hidden string: the fetch fails and the default stands, announced to the progress
        assertEquals(8.88f, controller.model.value, 0f)
        assertEquals(8.88f, controller.progress, 0f)
        assertEquals(1000f, controller.model.scale, 0f)
        // below 40 the first unit range (400..600) applies, scaled down to 0.4..0.6
        repeat(20) {
            val step = controller.computeStep()
            assertTrue("step $step", step in 0.4f..0.6f)
        }
        // a unit without decimals takes the range's amounts as they are
        controller.model.decimal = Decimal.NO_DECIMAL
        controller.model.limit = 10000f
        val step = controller.computeStep()
        assertTrue("step $step", step in 400f..600f)
    }

    @Test
    fun stepsStopAtTheLimit() {
        val controller = loadedController()

        controller.model.value = controller.model.limit - 0.001f
        assertEquals(0.001f, controller.computeStep(withMultiplier = true), 0.0001f)
        controller.model.value = controller.model.limit
        assertEquals(0f, controller.computeStep(), 0f)
    }
}
