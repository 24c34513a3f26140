package core.base.app

import ad.bridge.activity.LoggerHolder
import android.os.Looper
import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.auth.session.OnlineConfig
import app.debug.cache.AppProxy
import app.startup2.AppStartupCallback
import app.ui.host.fragment.FragmentRouter
import base.app.proxy.core.bus.ObserverBus
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppCoreCallbacksTest {

    @Test
    fun theStartRunsItsCallbacksWhoseAdFilterHoldsAdsOnceTheProxyIsReady() {
        // The Application's start ran the start-up callback, which set its filter as the manager's only one.
        val filter = AppStartupCallback.RemoteFlagFilter
        assertEquals(listOf<Any>(filter), AdManagerProvider.getInstance().filters.toList())

        val started = AppProxy::class.java.getDeclaredField("started").apply { isAccessible = true }.get(AppProxy) as AtomicBoolean
        started.set(false)
        val slot = AdSlot("splash", "", "")
        assertEquals(false, filter.apply(slot))

        // Once the proxy is started and ready, with no session value against it, the filter holds the slot's load.
        AppProxy.startInitTask()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, filter.apply(slot))
        started.set(false)
    }

    @Test
    fun onceTheProxyIsReadyTheOnlineConfigGivesTheNewsAdSession() {
        AppProxy.startInitTask()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LoggerHolder.instance.started.get())

        // A config without a message config still gives a session, carrying the app's identity.
        ObserverBus.observers.value = OnlineConfig()
        val session = FragmentRouter.getInstance().getCurrentFragment()!!
        assertEquals(AppProxy.appVersion, session.subtitle)
        assertEquals(AppProxy.channel, session.imageUrl)
    }
}
