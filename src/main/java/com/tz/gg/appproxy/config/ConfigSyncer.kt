package com.tz.gg.appproxy.config

/** Brings [ConfigStore] up to the config saved now. */
object ConfigSyncer {
    @JvmStatic
    fun sync() {
        ConfigStore.load()
    }
}
