/*
 * Checks two outcomes of AndroidSettingsOpener. Opening app settings returns true, starts an
 * activity flagged FLAG_ACTIVITY_NEW_TASK and shows no dialog. A power settings page that cannot
 * be resolved returns false and shows a failure dialog whose button dismisses it, and the fallback
 * call then returns false under the same resolution rule.
 */
package app.scenes.settings.launcher

import android.app.Dialog
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AndroidSettingsOpenerTest {

    @Test
    fun appSettingsAreOpenedInANewTask() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        assertTrue(AndroidSettingsOpener().openAppSettings(activity))

        val started = shadowOf(activity).nextStartedActivity
        // The flag is tested with a bit mask, so other flags on the intent do not affect the
        // check.
        assertTrue(started.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aSettingsPageThatCannotOpenShowsTheFailurePrompt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no activity resolves, so the power settings page cannot open here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        assertFalse(AndroidSettingsOpener().openPowerSettings(activity))

        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's button is found by its id, and clicking it must dismiss the dialog.
        dialog.findViewById<Button>(ResourceIds.button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(false, AndroidSettingsOpener().openFallbackSettings(activity))
    }
}
