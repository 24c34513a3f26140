/*
 * Robolectric tests of how the saved session shapes the home tabs. With no session, none of the
 * types 4, 200, 201 or 800 are configured. A session naming a tab and a currency yields 4, 201 and
 * 800 but not 200. A foreign SIM makes DefaultTab unavailable and records a count of 2 under
 * "event" in the event_throttle preferences. The AppProxy flag and the session are process-wide,
 * so they are reset before and cleared after each test.
 */
package app.home.tabs

import android.content.Context
import android.telephony.TelephonyManager
import app.auth.session.OnlineConfig
import app.auth.session.SessionManager
import app.debug.cache.AppProxy
import com.config.core.tab.manager.TabConfigManager
import com.config.core.tab.manager.TabConfigRepository
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /**
     * Parses the JSON into OnlineConfig with Gson and saves it as the current session.
     */
    private fun saveSession(json: String) =
        SessionManager.saveSession(Gson().fromJson(json, OnlineConfig::class.java))

    // The app proxy, once started by an activity of another test, turns the default tab off for good.
    @Before
    fun proxyNotStarted() {
        // Reflection reaches the private started flag; get(AppProxy) reads it from the AppProxy
        // object itself.
        val started = AppProxy::class.java.getDeclaredField("started").apply { isAccessible = true }
        (started.get(AppProxy) as AtomicBoolean).set(false)
    }

    @After
    fun clear() = SessionManager.saveSession(null)

    /**
     * Returns an empty list when the repository gives no config or no tab list.
     */
    private fun configuredTypes(): List<Int> =
        TabConfigRepository().config(TabConfigManager.getInstance())?.tabList()?.map { it.type }.orEmpty()

    @Test
    fun theTabConfigurationTakesTheTabsTheSavedSessionAllows() {
        assertTrue(configuredTypes().none { it in listOf(4, 200, 201, 800) })

        // The client config names a tab (its type is a hidden string, "" here) and the app config its currency.
        saveSession("""{"a":{"ccy":""},"c":{"tab2":{}}}""")
        val types = configuredTypes()
        assertTrue(4 in types && 201 in types && 800 in types)
        assertFalse(200 in types)
    }

    @Test
    fun aSimOfAnotherCountryTurnsTheDefaultTabOffAndIsReported() {
        saveSession("""{"c":{"tab1":{}}}""")
        val app = RuntimeEnvironment.getApplication()
        // The shadow TelephonyManager reports a SIM issued in the US.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")

        assertFalse(DefaultTab().isAvailable())
        // The report is read back from the event_throttle preferences, where the count under
        // "event" is expected to be 2.
        assertEquals(2, app.getSharedPreferences("event_throttle", Context.MODE_PRIVATE).getInt("event", 0))
    }
}
