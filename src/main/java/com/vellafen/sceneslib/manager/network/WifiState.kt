package com.vellafen.sceneslib.manager.network

/** State of the Wi-Fi radio. */
enum class WifiState {
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_UNKNOWN
}
