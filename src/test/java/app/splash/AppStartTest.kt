/*
 * Follows the launcher path. The package's launch intent starts SplashActivity, which has finished
 * and started MainActivity once 4 simulated seconds have passed. That activity, built from the
 * recorded intent, shows five tabs over a five-page adapter.
 */
package app.splash

import android.content.Intent
import android.os.Looper
import app.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherGoesThroughTheSplashToTheMainScreenWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        // The !! also asserts that the package has a launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // first start: the widget dialog is shown, and gives its result after 3 s
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The recorded intent is replayed into a new MainActivity, since Robolectric does not
        // launch it itself.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(main.binding.tabs.id)
        assertEquals(5, tabs.tabCount)
        assertEquals(5, main.binding.viewPager.adapter!!.count)
    }
}
