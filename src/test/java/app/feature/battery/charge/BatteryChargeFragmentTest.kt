/*
 * Shows BatteryChargeFragment in a plain AppCompatActivity and checks three things. A level
 * published on BatteryMonitor.stateFlow shows as a percent with the animation visible. After
 * recreation, the page still has exactly one child fragment. The settings icon opens a popup whose
 * close item asks through an AlertDialog, and cancelling re-enables the icon.
 */
package app.feature.battery.charge

import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.battery.BatteryMonitor
import com.app.feature.battery.lib.R
import com.app.feature.battery.lib.databinding.BatteryChargeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryChargeFragmentTest {

    /**
     * Sets the activity up, gives it an AppCompat theme, adds the fragment with commitNow, and
     * idles so the fragment's posted work has run before views are read.
     */
    private fun open(controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java)): BatteryChargeFragment {
        // BatteryMonitor asks for the battery service by a hidden name (""): serve it there.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setSystemService("", app.getSystemService(BatteryManager::class.java))
        val activity = controller.setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = BatteryChargeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theLevelShowsAsPercentAndFrame() {
        val fragment = open()
        val binding = fragment.binding as BatteryChargeBinding

        // A state with only the level set is enough for the page to render; idling delivers the
        // update.
        BatteryMonitor.stateFlow.update(BatteryMonitor.BatteryState().apply { level = 50 })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("50%", binding.tvPercent.text.toString())
        assertEquals(View.VISIBLE, binding.animView.visibility)
        assertEquals(View.VISIBLE, binding.tvPercent.visibility)
    }

    @Test
    fun aRecreatedPageKeepsOneNewsPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Before recreation the page already holds exactly one child fragment.
        assertEquals(1, open(controller).childFragmentManager.fragments.size)

        // After recreation the restored page must still hold one child, not one restored plus one
        // newly added.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val page = controller.get().supportFragmentManager.fragments.single() as BatteryChargeFragment
        assertEquals(1, page.childFragmentManager.fragments.size)
    }

    @Test
    fun theSettingsIconTogglesItsPopupAndItsItemAsksBeforeClosing() {
        val fragment = open()
        val icon = (fragment.binding as BatteryChargeBinding).iconView

        icon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // While the popup shows, the icon stays disabled; it is enabled again only after the
        // dialog is dismissed.
        assertFalse(icon.isEnabled)

        popup.contentView.findViewById<TextView>(R.id.pw_item_close_news).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE))

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // idleFor also runs main-thread work delayed by up to 300 ms, which is when the icon comes
        // back enabled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
        assertTrue(icon.isEnabled)
    }
}
