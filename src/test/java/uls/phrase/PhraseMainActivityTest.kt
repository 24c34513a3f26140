/*
 * Robolectric test of the ARouter path /phrase/main. The path opens PhraseMainActivity. setup()
 * then fails with ARouter's invalid-parameter error, yet the activity has already set its status
 * bar colour.
 */
package uls.phrase

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhraseMainActivityTest {

    @Test
    fun theRouteOpensThePageWhichColoursTheStatusBarThenStopsAtItsHiddenFragmentRoute() {
        val context = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/phrase/main").navigation(context)
        // Navigating from the application context only records the intent on Robolectric's shadow,
        // so it is taken from there and passed to buildActivity.
        val intent = shadowOf(context).nextStartedActivity
        val page = Robolectric.buildActivity(PhraseMainActivity::class.java, intent)
        // the game's fragment route is a hidden string (""), which ARouter refuses
        val stop = assertThrows(RuntimeException::class.java) { page.setup() }
        assertEquals("ARouter::Parameter is invalid!", stop.message)
        assertEquals(0xFFFFB300.toInt(), page.get().window.statusBarColor)
    }
}
