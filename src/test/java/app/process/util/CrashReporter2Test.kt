package app.process.util

import app.plugin.bridge.PluginHost
import app.storage2.AppContextHolder
import app.web.ArouterNavigator
import com.core.kit.base.arch.router.RouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReporter2Test {

    @After
    fun clearRoutes() {
        RouterCore.instance = null
    }

    @Test
    fun feedbackHandsTheWebPageARequestWithVersionAppNameAndChannel() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        PluginHost.instance.channel = "c7"

        // the web route's path is a hidden string (""), which ARouter refuses after the request is handed on
        runCatching { CrashReporter2.sendFeedback() }

        val request = RouterCore.instance!!.getService("") as ArouterNavigator.RouteRequest
        // the config asset's name is hidden too, so the version falls back to 1
        assertEquals("1kttc7", request.path)
        assertEquals("", request.group)
    }
}
