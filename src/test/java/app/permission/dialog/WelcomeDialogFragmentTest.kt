/*
 * Shows the welcome dialog in a bare activity and checks the result each button emits through the
 * stream returned by showForResult. Accepting emits -1 and records the current time in the
 * key-value store. Declining emits -2.
 */
package app.permission.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.sdk.storage.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeDialogFragmentTest {

    /**
     * Shared setup: each call builds a fresh activity and collects every emitted result in order,
     * so a test can check both the value and the count.
     */
    private fun show(): Pair<WelcomeDialogFragment, MutableList<Int>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = WelcomeDialogFragment.newInstance()
        dialog.showForResult(activity.supportFragmentManager, "welcome").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to results
    }

    @Test
    fun acceptingStoresTheTimeAndAnswersAccepted() {
        val (dialog, results) = show()
        // The dialog cannot be cancelled, so only its buttons end it.
        assertEquals(false, dialog.isCancelable)
        val before = System.currentTimeMillis()

        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(-1), results)
        // Only a lower bound is checked, because the read defaults to 0; if the time is never
        // written, this assert fails.
        assertTrue(KeyValueStore.instance.mmkv.decodeLong("", 0L) >= before)
    }

    @Test
    fun decliningAnswersDeclined() {
        val (dialog, results) = show()

        dialog.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(-2), results)
    }
}
