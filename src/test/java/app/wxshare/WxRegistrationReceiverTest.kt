/*
 * Sends the refresh broadcast to the app's own package, runs the main looper, and checks that a
 * receiver logged under the WxRegistrationReceiver tag.
 */
package app.wxshare

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class WxRegistrationReceiverTest {

    @Test
    fun refreshBroadcastReachesTheReceiverThatRegistersWithTheSdk() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.packageName))
        // Broadcasts are delivered on the main looper, so without this idle the receiver would not
        // run before the log check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogs().any { it.tag == "WxRegistrationReceiver" })
    }
}
