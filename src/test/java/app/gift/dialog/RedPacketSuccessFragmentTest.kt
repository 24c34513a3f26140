/*
 * Robolectric tests of RedPacketSuccessFragment. The first shows the dialog for 12.5 gold and
 * checks the "+12.5元" amount and the close control, which stays disabled until the countdown ends.
 * It then checks that the gold view counted up in ProgressController's format, and that confirm
 * reports -2 and removes the fragment. The second expects even plain show() to add nothing while
 * updates are off. restore() puts the process-wide update flag back after each test.
 */
package app.gift.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.common.util.update.UpdateWorkScheduler
import app.progress.control.ProgressController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedPacketSuccessFragmentTest {

    @After
    fun restore() {
        UpdateWorkScheduler.updateEnabled = true
    }

    @Test
    fun showsThePaidGoldOpensItsCloseAfterTheCountdownAndReportsTheConfirm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = RedPacketSuccessFragment.newInstance(12.5f)
        dialog.showForResult(activity.supportFragmentManager, "suc").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.binding
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("+12.5元", binding.amountText.text.toString())
        // The close control starts disabled, and only the countdown's end enables it.
        assertFalse(binding.showClose.isEnabled)

        // the countdown runs on Rx's io threads and reports on the main looper
        val deadline = System.currentTimeMillis() + 6000
        // Polls in 50 ms steps of real sleep plus looper time, for at most 6 seconds, so results
        // from the io threads get delivered.
        while (!binding.showClose.isEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(binding.showClose.isEnabled)
        // the gold view counted up to the paid gold, in the balance's format
        assertEquals(ProgressController.instance.formatValue(12.5f), binding.goldView.getMyselfGold().text.toString())

        // Confirm yields -2, the same result the other dialogs in these tests report when closed.
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("suc"))
    }

    @Test
    fun staysHiddenWhileUpdatesAreOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateWorkScheduler.updateEnabled = false

        // This uses plain show(), not showForResult, so the update flag is expected to block
        // showing itself.
        RedPacketSuccessFragment.newInstance(1f).show(activity.supportFragmentManager, "suc")
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("suc"))
    }
}
