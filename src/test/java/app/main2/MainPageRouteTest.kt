/*
 * Checks that each of four ARouter paths, navigated from the application context, starts the
 * activity class paired with it. The started class is read from Robolectric's record of the next
 * started activity.
 */
package app.main2

import app.main.MainActivity
import app.splash.SplashActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainPageRouteTest {

    @Test
    fun theRoutesOfTheStartOpenTheirActivities() {
        val context = RuntimeEnvironment.getApplication()
        // Each navigation is checked before the next one runs, so nextStartedActivity returns the
        // activity just started.
        for ((path, cls) in listOf(
            "/mirorio/pages/main" to MainPageActivity::class.java,
            "/app/main" to MainActivity::class.java,
            "/app/activity/splash" to SplashActivity::class.java,
            "/lottery/main" to app.lottery.main.LotteryMainActivity::class.java,
        )) {
            ARouter.getInstance().build(path).navigation(context)
            assertEquals(cls.name, shadowOf(context).nextStartedActivity.component!!.className)
        }
    }
}
