/*
 * Robolectric test of WrongTipsDialogFragment. The right-phrase button starts gone and appears
 * once the countdown ends, at which point the countdown text is empty. Clicking the button closes
 * the dialog with result -2 and removes it from the fragment manager.
 */
package app.gift.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WrongTipsDialogFragmentTest {

    @Test
    fun showsTheAnswerButtonAfterTheCountdownAndClosesWithItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = WrongTipsDialogFragment()
        dialog.showForResult(activity.supportFragmentManager, "wrong").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding
        // Before the countdown ends, the answer button takes no space at all (GONE, not
        // INVISIBLE).
        assertEquals(View.GONE, binding.rightPhraseButton.visibility)

        // the countdown runs on Rx's io threads and reports on the main looper
        val deadline = System.currentTimeMillis() + 6000
        // The loop waits up to 6 seconds of real time, advancing the looper 50 ms per step, so a
        // stalled countdown fails the assert below instead of hanging.
        while (binding.rightPhraseButton.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(View.VISIBLE, binding.rightPhraseButton.visibility)
        // The finished countdown leaves its text empty rather than showing zero.
        assertEquals("", binding.countdownTextView.text.toString())

        binding.rightPhraseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("wrong"))
    }
}
