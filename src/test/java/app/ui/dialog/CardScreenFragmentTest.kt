/*
 * Drives CardScreenFragment in an AppCompat activity. A battery state pushed into BatteryMonitor's
 * state flow shows up as a percentage. The settings button opens a popup whose close-card-screen
 * item dismisses the popup and opens an AlertDialog. That dialog's negative button dismisses it
 * and leaves the settings button enabled.
 */
package app.ui.dialog

import android.os.BatteryManager
import android.os.Looper
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.battery.BatteryMonitor
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CardScreenFragmentTest {

    @Test
    fun theCardScreenShowsTheLevelAndItsSettingsAskBeforeClosing() {
        val app = RuntimeEnvironment.getApplication()
        // Makes the application's BatteryManager answer under one more system service name as
        // well.
        shadowOf(app).setSystemService("", app.getSystemService(BatteryManager::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppCompat widgets and AlertDialog need an AppCompat theme, so it is set before the
        // fragment inflates.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = CardScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Level 64 must show as "64%": the level followed by a percent sign.
        BatteryMonitor.stateFlow.update(BatteryMonitor.BatteryState().apply { level = 64 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("64%", fragment.binding.tvPercent.text.toString())

        val settings = fragment.binding.settingsButton
        settings.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's shadow application keeps the most recently shown PopupWindow.
        val popup: PopupWindow = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)

        popup.contentView.findViewById<TextView>(R.id.pw_item_close_cardscreen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Waiting 300 ms covers any delayed dismissal before the test checks that the dialog is
        // gone and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
        assertTrue(settings.isEnabled)
    }
}
