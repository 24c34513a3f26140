/*
 * Robolectric test of NetworkRetryHelper.retry in two phases. With updates on, it shows the given
 * success dialog and hands the dialog's result, -2 after confirm, to the callback. With
 * UpdateWorkScheduler.updateEnabled false, nothing is added under the tag and one toast is shown
 * instead.
 */
package app.gift.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.common.util.update.UpdateWorkScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkRetryHelperTest {

    @After
    fun restore() {
        // updateEnabled is a process-wide flag, so leaving it false would keep later tests from
        // showing dialogs.
        UpdateWorkScheduler.updateEnabled = true
    }

    @Test
    fun showsTheDialogForItsResultAndOnlyToastsWhileUpdatesAreOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val helper = NetworkRetryHelper(activity)

        val dialog = RedPacketSuccessFragment.newInstance(3f)
        helper.retry(dialog, activity.supportFragmentManager, "suc") { results.add(it) }
        // Idling lets the fragment transaction commit, so the binding exists before the click.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)

        UpdateWorkScheduler.updateEnabled = false
        helper.retry(RedPacketSuccessFragment.newInstance(3f), activity.supportFragmentManager, "off") { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("off"))
        // A single toast for the whole test shows that the first retry, made with updates on,
        // raised none.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
