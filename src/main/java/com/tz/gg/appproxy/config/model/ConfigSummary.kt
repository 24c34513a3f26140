package com.tz.gg.appproxy.config.model

import com.tz.gg.appproxy.config.ConfigStore

/** A short account of the app-proxy's config: whether one is saved and on, and how many entries it lists. */
class ConfigSummary {
    override fun toString(): String {
        val config = ConfigStore.current()
        return "${config != null}/${config?.enabled == true}/${config?.entries?.size ?: 0}"
    }
}
