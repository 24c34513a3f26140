package com.toolkit.core.common.keys

/** Keys of the app-proxy's counters in the key-value store. */
object PrefKeys {
    @JvmStatic
    fun mainCount(): String = "appproxy_main_count"

    @JvmStatic
    fun extraCount(): String = "appproxy_extra_count"
}
