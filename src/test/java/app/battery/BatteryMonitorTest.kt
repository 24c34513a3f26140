package app.battery

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.core.base.text.encoded.XorStrings
import app.storage2.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppContextHolder.application = app
        // the service name is a hidden string ("" here): the battery manager is reached under it
        Shadow.extract<ShadowContextImpl>(app.baseContext)
            .setSystemService("", app.getSystemService(Context.BATTERY_SERVICE))
        BatteryMonitor.start()
    }

    @Test
    fun batteryBroadcastsReachTheObservedState() {
        // action and extra names are hidden strings too; level and status share the one decoded key
        app.sendBroadcast(Intent(XorStrings.actionBatteryChanged()).putExtra(XorStrings.extraLevel(), BatteryManager.BATTERY_STATUS_FULL))
        shadowOf(Looper.getMainLooper()).idle()

        val state = BatteryMonitor.stateFlow.value!!
        assertEquals(BatteryManager.BATTERY_STATUS_FULL, state.level)
        assertEquals(1, state.charging)
    }

    @Test
    fun aPowerConnectedBroadcastMarksTheBatteryCharging() {
        // every action is a hidden string (""): a discharging battery change reaches the battery receiver first,
        // then the power receiver, whose first action (connected) matches
        app.sendBroadcast(Intent(XorStrings.actionPowerConnected()).putExtra(XorStrings.extraLevel(), BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()

        val state = BatteryMonitor.stateFlow.value!!
        assertEquals(BatteryManager.BATTERY_STATUS_DISCHARGING, state.level)
        assertEquals(1, state.charging)
    }
}
