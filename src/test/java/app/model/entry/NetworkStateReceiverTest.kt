/*
 * Checks the network state receiver in two ways. Registering it twice on the application should
 * leave one registration, which logs a Wi-Fi state broadcast. Calling its handlers directly should
 * map Wi-Fi state codes and a network info into the shared NetworkData holder. The main looper is
 * idled after the broadcast and after the network info change, because those results appear only
 * once the main thread runs its queued work.
 */
package app.model.entry

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    @Test
    fun registeredOnceItReceivesTheWifiBroadcasts() {
        val app = RuntimeEnvironment.getApplication()
        NetworkStateReceiver.register(app)
        // The second register call is expected to add nothing, since the count checked below is
        // exactly 1.
        NetworkStateReceiver.register(app)
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is NetworkStateReceiver })
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
        // Broadcasts are delivered on the main looper; idling it runs onReceive before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // ShadowLog collects android.util.Log calls, and the receiver's message is expected to end
        // with the action string.
        assertTrue(ShadowLog.getLogs().any { it.msg.endsWith(WifiManager.WIFI_STATE_CHANGED_ACTION) })
    }

    @Test
    fun wifiAndConnectionStatesAreMappedIntoNetworkData() {
        val receiver = NetworkStateReceiver()
        val data = NetworkData.getInstance()
        receiver.onWifiStateChanged(WifiManager.WIFI_STATE_ENABLING)
        assertEquals(WifiState.TYPE_WIFI_ENABLING, data.wifiState.value)
        // 42 is not one of WifiManager's WIFI_STATE_* values, so it maps to the unknown state.
        receiver.onWifiStateChanged(42)
        assertEquals(WifiState.TYPE_WIFI_UNKNOWN, data.wifiState.value)

        // A Wi-Fi NetworkInfo whose state is DISCONNECTED and which is marked available (the true
        // argument).
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        receiver.onNetworkInfoChanged(info)
        // stateEvents gets its value through the main thread, so the looper is idled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val event = data.stateEvents.value!!
        assertEquals(NetworkState.DISCONNECTED, event.state)
        assertTrue(event.isSuccess)
    }
}
