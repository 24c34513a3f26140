/*
 * Reports whether the device has a usable network. On Android Q and later it checks the active
 * network's transports for cellular, Wi-Fi or Ethernet. On older versions it asks the active
 * network info whether it is connected. Any exception, including a failed service lookup or cast,
 * is printed and gives false.
 */
package app.net

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.context.getContext
import app.text.cipher.Base64Decoder

fun isNetworkAvailable(): Boolean {
    return try {
        val connectivityManager = getConnectivityManager()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: return false
            isConnected
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * A null service or a wrong type makes this cast throw, which isNetworkAvailable catches.
 */
fun getConnectivityManager() =
    getContext().getSystemService(Base64Decoder.decode(byteArrayOf(), 101)) as ConnectivityManager
