/*
 * Shows TextScaleFragment as a dialog. It reads the level from the process-wide ScaleStore into a
 * seek bar with steps 0 to 2 and one selected option per step, and places its window at the bottom
 * centre. Each move of the bar publishes the new scale through store.scale at once, and confirm
 * saves the level and dismisses the dialog.
 */
package app.ui.textscale

import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.store.scale.ScaleStore
import app.ui.textscale.main.TextScaleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextScaleFragmentTest {

    @Test
    fun dialogShowsTheStoredLevelAndAppliesTheChosenOneOnConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TextScaleFragment()
        dialog.show(activity.supportFragmentManager, "scale")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.getBinding()
        val store = ScaleStore.getInstance()
        // no level stored: the store starts at level 2 (scale 1.2), the middle of the bar
        assertEquals(2, binding.seekBar.max)
        assertEquals(1, binding.seekBar.progress)
        assertTrue(binding.option1.isSelected)
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, dialog.dialog!!.window!!.attributes.gravity)

        val scales = mutableListOf<Float>()
        // observeForever needs no lifecycle owner, so every value set from here on is recorded.
        store.scale.observeForever { scales += it }
        // Setting progress in code fires the change listener, which moves the selected option and
        // publishes the scale before any confirm.
        binding.seekBar.progress = 0
        assertTrue(binding.option0.isSelected)
        assertFalse(binding.option1.isSelected)
        assertEquals(1.0f, scales.last())

        binding.seekBar.progress = 2
        binding.confirmButton.performClick()
        // Idling runs the dismissal that the confirm click starts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.3f, scales.last())
        assertEquals(2, store.getScaleLevel())
        // No fragment under the tag means the dialog has removed itself.
        assertNull(activity.supportFragmentManager.findFragmentByTag("scale"))
        // the store is one for the process: leave it at its starting level for the other tests
        store.scaleLive.value = 2
    }
}
