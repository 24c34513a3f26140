/*
 * Checks that the hot search input screen reacts to the input method's answer. The keyboard stays
 * hidden when the answer is RESULT_SHOWN and becomes visible when it is RESULT_HIDDEN. A custom
 * InputMethodManager shadow stores the ResultReceiver passed to showSoftInput, so the test can
 * later send each answer itself.
 */
package app.storage2

import android.content.Context
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInputMethodManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KeyboardToggleReceiverTest.KeptReceiverInput::class])
class KeyboardToggleReceiverTest {

    /** The input method as Robolectric has it, keeping the receiver that the app hands over for its answer. */
    @Implements(InputMethodManager::class)
    class KeptReceiverInput : ShadowInputMethodManager() {
        @Implementation
        override fun showSoftInput(view: View, flags: Int, resultReceiver: ResultReceiver?): Boolean {
            // Stored before the default behaviour runs, so the receiver is kept while the super
            // call still updates the visibility that the test reads.
            receiver = resultReceiver
            return super.showSoftInput(view, flags, resultReceiver)
        }

        /**
         * A companion property, so the test reads the receiver without getting hold of the shadow
         * instance.
         */
        companion object { var receiver: ResultReceiver? = null }
    }

    @Test
    fun theSearchInputTogglesTheKeyboardWhenTheInputMethodAnswersHidden() {
        val app = RuntimeEnvironment.getApplication()
        // the input method's service name is a hidden string ("" here): the input method is reached under it
        val input = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Registering the manager under that name makes lookups by it return the same instance
        // whose shadow is inspected below.
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", input)
        Robolectric.buildActivity(HotInputActivity::class.java).setup()
        // Half a second of main-looper time lets the screen's delayed keyboard request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val keyboard = Shadow.extract<ShadowInputMethodManager>(input)
        // shown, then toggled by the screen itself
        assertFalse(keyboard.isSoftInputVisible)

        // RESULT_SHOWN must leave the keyboard hidden.
        KeptReceiverInput.receiver!!.send(InputMethodManager.RESULT_SHOWN, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(keyboard.isSoftInputVisible)
        // RESULT_HIDDEN must make the screen toggle the keyboard, so it becomes visible.
        KeptReceiverInput.receiver!!.send(InputMethodManager.RESULT_HIDDEN, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(keyboard.isSoftInputVisible)
    }
}
