package com.mc.cpyr.lib_common.network

import app.net.isNetworkAvailable

/** Whether the device has a network connection now. */
object NetworkState {
    val isConnected: Boolean
        get() = isNetworkAvailable()
}
