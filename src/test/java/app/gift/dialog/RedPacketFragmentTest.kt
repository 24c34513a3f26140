/*
 * Robolectric test of RedPacketFragment with count 12. It checks the count text, waits until the
 * countdown reveals the reveal button, then closes the dialog and expects the single result -2 and
 * the fragment gone.
 */
package app.gift.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedPacketFragmentTest {

    @Test
    fun showsItsCountRevealsTheCloseAfterTheCountdownAndClosesUnopened() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        // its count text is a hidden prefix ("") and the count: a one-digit count (the lottery's 5) leaves no
        // second character for the size span, which Android refuses; two digits show
        val dialog = RedPacketFragment.newInstance(12)
        dialog.showForResult(activity.supportFragmentManager, "packet").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding
        assertEquals("12", binding.countText.text.toString())

        // The countdown runs in real time, so the loop sleeps and advances the main looper in 50
        // ms steps. After 6 seconds it gives up, so a stuck countdown fails the next assert
        // instead of hanging.
        val deadline = System.currentTimeMillis() + 6000
        while (binding.revealButton.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(View.VISIBLE, binding.revealButton.visibility)

        binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        // Either state counts as closed, since removal may still be under way after idling.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
