/*
 * Checks the proxy's fallback when no plugin is present. It starts activities and services
 * directly on the given context, reports itself disabled, returns an empty channel and gives the
 * default plugin info.
 */
package app.plugin.bridge

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PluginBridgeProxyTest {

    @Test
    fun withoutAPluginTheProxyOpensPagesItselfAndReportsNoPlugin() {
        val app = RuntimeEnvironment.getApplication()
        PluginBridgeProxy.openActivity(app, Intent("app.action.OPEN"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("app.action.OPEN", started.action)
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; the
        // equality shows it is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        // setPackage makes the service intent explicit, which startService requires on newer
        // Android versions.
        PluginBridgeProxy.launchService(app, Intent("app.action.SYNC").setPackage(app.packageName))
        assertEquals("app.action.SYNC", shadowOf(app).nextStartedService.action)
        assertFalse(PluginBridgeProxy.isEnabled())
        assertEquals("", PluginBridgeProxy.getChannel())
        assertEquals(Placeholder.DEFAULT, PluginBridgeProxy.getPluginInfo())
    }
}
