/*
 * Checks SyncController.getTimeout against the active network's capabilities and a stored counter.
 * On Wi-Fi with the counter unset it returns 10000, and with the counter at 5000 it returns 3000.
 * With no transport at all it returns 0.
 */
package app.network.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.sdk.storage.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SyncControllerTest {

    @Test
    fun splashTimeoutIsZeroOfflineAndTenSecondsOnAFreshInstall() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val controller = SyncController()
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Robolectric's ConnectivityManager returns these capabilities for the active network, so
        // the controller sees Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // the stored counter (a hidden key, "") is below 1000 on a fresh install
        assertEquals(10000L, controller.getTimeout())
        // Writes the counter through the store's MMKV instance. 5000 is not below 1000, so the
        // next timeout is 3000.
        KeyValueStore.instance.mmkv.encode("", 5000L)
        assertEquals(3000L, controller.getTimeout())

        // Capabilities with no transport type count as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(0L, controller.getTimeout())
    }
}
