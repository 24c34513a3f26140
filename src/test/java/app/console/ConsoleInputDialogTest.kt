/*
 * Drives ConsoleInputDialog's tap counter. The first seven runs build no dialog, and the eighth
 * shows a password dialog. A wrong entry stores nothing and opens nothing. The right entry sets
 * the stored flag and adds a PreAppInstallFragment whose first child is a ConsoleFragment.
 */
package app.console

import android.content.DialogInterface
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsoleInputDialogTest {

    /**
     * Looks up the console host among the activity's top-level fragments; null means the console
     * has not been opened.
     */
    private fun console(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PreAppInstallFragment>().firstOrNull()

    @Test
    fun theEighthTapAsksForThePasswordAndTheRightOneOpensTheConsole() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val taps = ConsoleInputDialog(activity)
        repeat(7) { taps.run() }
        // Seven runs stay below the threshold, so no dialog object exists yet.
        assertNull(taps.dialog)

        taps.run()
        val dialog = taps.dialog!!
        assertTrue(dialog.isShowing)
        val input = findEditText(dialog.window!!.decorView)!!
        assertTrue(input.transformationMethod is PasswordTransformationMethod)

        // a wrong password closes the dialog and stores nothing; the next tap shows it again
        input.setText("wrong")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(taps.store.decodeBool(taps.prefKey))
        assertNull(console(activity))
        // One more run shows the same dialog instance again, rather than needing another eight
        // taps.
        taps.run()
        assertTrue(dialog.isShowing)

        // the password is the hidden prefix (""), today's date in a hidden pattern ("") and "6"
        input.setText("6")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(taps.store.decodeBool(taps.prefKey))
        val console = console(activity)
        assertNotNull(console)
        assertEquals(ConsoleFragment::class.java, console!!.childFragmentManager.fragments.first().javaClass)
    }

    /**
     * Searches the view tree depth-first and returns the first EditText found, or null if there is
     * none.
     */
    private fun findEditText(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
