/*
 * Listens for connectivity and Wi-Fi system broadcasts and passes what they carry to the
 * NetworkData singleton. The companion's register installs one receiver instance on the
 * application context. An atomic flag guards it, so repeated calls do nothing. onReceive logs each
 * broadcast's action and matches it against decoded action strings. It then reloads Wi-Fi data,
 * reports an authentication state, or hands off to onNetworkInfoChanged or onWifiStateChanged,
 * which turn platform constants into NetworkState and WifiState values before pushing them to
 * NetworkData.
 */
package app.model.entry

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.process.util.Logger
import app.text.cipher.codec.impl.StringDecoder.decodeWithKey
import codec.text.TextDecoder.decode
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {

    companion object {
        /**
         * The first register call sets this to true and nothing here resets it, so later calls
         * return early. JvmField exposes it to Java callers as a plain static field.
         */
        @JvmField
        val initialized = AtomicBoolean(false)

        init {
            decodeWithKey(byteArrayOf(), 87)
        }

        // Registers the receiver with the application once, for the connectivity and Wi-Fi broadcasts.
        @JvmStatic
        fun register(context: Context) {
            // compareAndSet does the check and the set in one atomic step, so two threads calling
            // register at once still register only one receiver.
            if (!initialized.compareAndSet(false, true)) return
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            }
            // Registering on the application context ties the receiver to the process rather than
            // to the caller's lifecycle. A matching sticky broadcast may be delivered to onReceive
            // right away.
            context.applicationContext.registerReceiver(NetworkStateReceiver(), filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action skips all handling. An action that matches none of the
        // branches below is only logged.
        intent?.action?.let {
            val action = checkNotNull(intent.action)
            Logger.error(
                decode(byteArrayOf(), 14),
                decode(byteArrayOf(), 159) + action
            )
            when (action) {
                decode(byteArrayOf(), 202) -> {
                    // If this extra is absent, the branch does nothing beyond the action log.
                    val info = intent.getParcelableExtra<NetworkInfo>(decode(byteArrayOf(), 91))
                    info?.let {
                        Logger.error(
                            decode(byteArrayOf(), 87),
                            decodeWithKey(byteArrayOf(), 109)
                                    + checkNotNull(info).state + decode(byteArrayOf(), 18)
                                    + info.type
                        )
                        onNetworkInfoChanged(info)
                    }
                }
                decode(byteArrayOf(), 111) -> {
                    Logger.error(
                        decode(byteArrayOf(), 205),
                        decodeWithKey(byteArrayOf(), 206)
                    )
                    NetworkData.getInstance()
                        .loadWifiInfoList()
                }
                decodeWithKey(byteArrayOf(), 213) -> {
                    // A missing extra yields -1, which returns before any state is reported.
                    val status = intent.getIntExtra(decodeWithKey(byteArrayOf(), 10), -1)

                    if (status == -1) return
                    // Both outcomes report ERROR_AUTHENTICATING with the Boolean set to true and
                    // the raw status passed through. They differ only in their log and message
                    // text.
                    if (status != 1) {
                        Logger.error(
                            decodeWithKey(byteArrayOf(), 245),
                            decodeWithKey(byteArrayOf(), 192) + status
                        )
                        NetworkData.getInstance().onNetworkStateChanged(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            status,
                            decode(byteArrayOf(), 9)
                        )
                    } else {
                        Logger.error(
                            decodeWithKey(byteArrayOf(), 67),
                            decodeWithKey(byteArrayOf(), 129)
                        )
                        NetworkData.getInstance().onNetworkStateChanged(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            status,
                            decodeWithKey(byteArrayOf(), 189)
                        )
                    }
                }
                decode(byteArrayOf(), 214) -> {
                    // Without the extra, the default WIFI_STATE_UNKNOWN falls to the else branch
                    // of onWifiStateChanged and becomes TYPE_WIFI_UNKNOWN.
                    val state = intent.getIntExtra(decode(byteArrayOf(), 226), WifiManager.WIFI_STATE_UNKNOWN)
                    Logger.error(
                        decode(byteArrayOf(), 56),
                        decodeWithKey(byteArrayOf(), 171) + state
                    )
                    onWifiStateChanged(state)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING", "DEPRECATION")
    fun onWifiStateChanged(state: Int) {
        // Maps each of the four WifiManager states to its WifiState counterpart. Any other value,
        // including WIFI_STATE_UNKNOWN, becomes TYPE_WIFI_UNKNOWN.
        val wifiState = when (state) {
            WifiManager.WIFI_STATE_DISABLED -> {
                Logger.error(decodeWithKey(byteArrayOf(), 36), decodeWithKey(byteArrayOf(), 216))
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_DISABLING -> {
                Logger.error(decodeWithKey(byteArrayOf(), 216), decodeWithKey(byteArrayOf(), 159))
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_ENABLED -> {
                Logger.error(decode(byteArrayOf(), 208), decodeWithKey(byteArrayOf(), 28))
                WifiState.TYPE_WIFI_ENABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                Logger.error(decode(byteArrayOf(), 171), decodeWithKey(byteArrayOf(), 22))
                WifiState.TYPE_WIFI_ENABLING
            }
            else -> {
                Logger.error(decode(byteArrayOf(), 167), decodeWithKey(byteArrayOf(), 54))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        // This runs after the when, so every path, the unknown one included, updates wifiState
        // exactly once.
        NetworkData.getInstance().wifiState.update(wifiState)
    }

    @Suppress("DEPRECATION")
    fun onNetworkInfoChanged(info: NetworkInfo) {
        val networkStateType = when (info.state) {
            NetworkInfo.State.CONNECTED -> {
                // Connection details are requested before CONNECTED is reported, so the load call
                // has already been made when onNetworkStateChanged runs.
                NetworkData.getInstance()
                    .loadConnectInfo()
                NetworkState.CONNECTED
            }
            NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
            NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
            NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
            else -> NetworkState.UNKNOWN
        }.also {
            // Every mapped state, UNKNOWN included, is reported with status 0. The Boolean is true
            // only for TYPE_WIFI, so a mobile network reaching CONNECTED reports false.
            NetworkData.getInstance().onNetworkStateChanged(it, info.type == ConnectivityManager.TYPE_WIFI, 0, "")
        }
    }
}
