package com.tz.gg.plugin.host

/** The plugin host: the plugin it has loaded ([current], null before one is loaded). */
object PluginHost {
    class Plugin(val version: String, val buildId: String?)

    @Volatile
    private var loaded: Plugin? = null

    @JvmStatic
    fun current(): Plugin? = loaded

    @JvmStatic
    fun isReady(): Boolean = loaded != null
}
