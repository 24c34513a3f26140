package app.data.model.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.context.getContext
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The Wi-Fi networks of the last scan; null when they cannot be read (no Wi-Fi, no permission). */
@Suppress("FunctionName")
internal fun ScanResultsFetcher(): List<ScanResult>? = try {
    (getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.scanResults
} catch (e: SecurityException) {
    null
}

/**
 * The current connection. On Wi-Fi the network's name, link speed, BSSID, IP address and gateway come from the Wi-Fi
 * manager; the values given stand where it has none.
 */
@Suppress("FunctionName", "DEPRECATION")
internal fun ConnectInfoFetcher(name: String, speed: Int, identification: String, address: String, gateway: String): ConnectInfo {
    val context = getContext().applicationContext
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = cm.getNetworkCapabilities(cm.activeNetwork)
    val type = when {
        caps == null -> ConnectInfo.NetworkType.NOT_CONNECTED
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectInfo.NetworkType.WIFI
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectInfo.NetworkType.MOBILE
        else -> ConnectInfo.NetworkType.OTHER
    }
    if (type != ConnectInfo.NetworkType.WIFI) return ConnectInfo(type, name, speed, identification, address, gateway)
    val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val info = wifi.connectionInfo
    val dhcp = wifi.dhcpInfo
    return ConnectInfo(
        type,
        info?.ssid?.removeSurrounding("\"") ?: name,
        info?.linkSpeed ?: speed,
        info?.bssid ?: identification,
        info?.ipAddress?.let(::ipText) ?: address,
        dhcp?.gateway?.let(::ipText) ?: gateway
    )
}

private fun ipText(ip: Int) = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
