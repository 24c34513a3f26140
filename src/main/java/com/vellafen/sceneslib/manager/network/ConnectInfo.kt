package com.vellafen.sceneslib.manager.network

/** The current connection: its type, the network's name, link speed (Mbps), BSSID, IP address and gateway. */
class ConnectInfo(
    val networkType: NetworkType,
    val name: String,
    val speed: Int,
    val identification: String,
    val address: String,
    val gateway: String
) {
    enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE, OTHER }

    /** Text shown for the connection: the network's name, else its type. */
    val text: String
        get() = name.ifEmpty { networkType.name }
}
