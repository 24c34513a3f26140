package com.vellafen.sceneslib.manager.network

/** State of the device's network connection. */
enum class NetworkState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING,
    ERROR_AUTHENTICATING,
    UNKNOWN
}
