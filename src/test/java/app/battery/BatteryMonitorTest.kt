package app.battery

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.core.base.text.encoded.XorStrings
import app.storage2.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {

    @Test
    fun batteryBroadcastsReachTheObservedState() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        // the service name is a hidden string ("" here): the battery manager is reached under it
        Shadow.extract<ShadowContextImpl>(app.baseContext)
            .setSystemService("", app.getSystemService(Context.BATTERY_SERVICE))
        BatteryMonitor.start()

        // action and extra names are hidden strings too (""), level and status share the one decoded key: a
        // discharging battery change reaches the battery receiver, then the power receiver, whose first action
        // (connected) matches
        app.sendBroadcast(Intent(XorStrings.actionBatteryChanged()).putExtra(XorStrings.extraLevel(), BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()

        val state = BatteryMonitor.stateFlow.value!!
        assertEquals(BatteryManager.BATTERY_STATUS_DISCHARGING, state.level)
        assertEquals(1, state.charging)
    }
}
