/*
 * Checks two things. First, AppInfoProvider.init, once the main looper runs, posts a slot state
 * with code 1 to the ad manager's flow store. Second, the provider reports the app's label,
 * version "1.0" and package name from the application.
 */
package app.info

import android.os.Looper
import app.ad.loader.AdManagerProvider
import app.storage2.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoProviderTest {

    @Test
    fun initPostsTheSlotStateAndTheAppIsDescribedFromItsPackage() {
        val app = RuntimeEnvironment.getApplication()
        // The holder is set before init, so code that reads the application through it finds one.
        AppContextHolder.application = app
        val provider = AppInfoProvider()

        provider.init(app)
        // The slot state arrives through the main looper, so the test idles before reading it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, AdManagerProvider.FlowStoreHolder.instance().slots.value!!.code)
        assertEquals(app.getString(app.applicationInfo.labelRes), provider.getAppName())
        assertEquals("1.0", provider.getAppVersion())
        assertEquals(app.packageName, provider.getPackageName())
    }
}
