/*
 * Reads the proxy config JSON from the default MMKV store on the first current() call and caches
 * it until load runs again. Each load is counted in AppEnv. Gson maps the JSON onto nested data
 * classes, whose defaults fill any missing field.
 */
package com.tz.gg.appproxy.config

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.AppEnv

/**
 * The app-proxy's config: the one saved in the key-value store (JSON), read once and kept until [ConfigSyncer]
 * reads it again; null when none is saved, [EMPTY] when the saved one cannot be read.
 */
object ConfigStore {
    const val KEY = "appproxy_config"

    @JvmField
    val EMPTY = ProxyConfig()

    @Volatile
    private var loaded = false

    @Volatile
    private var config: ProxyConfig? = null

    /**
     * Only a call that sees loaded as false does the read; later calls return the cached value,
     * which is null when no JSON is stored.
     */
    @JvmStatic
    fun current(): ProxyConfig? {
        if (!loaded) load()
        return config
    }

    @Synchronized
    fun load() {
        val json = MMKV.defaultMMKV().decodeString(KEY, null)
        // An empty or JSON-null string makes Gson return null, which maps to EMPTY, and malformed
        // JSON throws JsonSyntaxException, which also maps to EMPTY, so only a missing key yields
        // null.
        config = if (json == null) null else try {
            Gson().fromJson(json, ProxyConfig::class.java) ?: EMPTY
        } catch (e: RuntimeException) {
            EMPTY
        }
        // Written after config, so a reader that sees loaded as true also sees the new config.
        loaded = true
        // Counts every load, including reloads through ConfigSyncer.
        AppEnv.loadCount().incrementAndGet()
    }

    data class ProxyConfig(
        val enabled: Boolean = false,
        val policy: Policy? = null,
        val types: Types? = null,
        val limits: Limits? = null,
        val deeplinks: Deeplinks? = null,
        val entries: List<String>? = null,
        val plugin: Plugin? = null,
    )

    data class Policy(
        val slots: List<Int>? = null,
        val backupSlots: List<Int>? = null,
        val mainId: String? = null,
        val mainLimit: Int = 0,
        val startTime: Long = -1L,
        val endTime: Long = -1L,
        val updateTime: Long = -1L,
        val dailyLimit: Int? = null,
        val secondLimit: Int? = null,
        val extraId: String? = null,
        val extraName: String? = null,
        val extraTag: String? = null,
        val extraGroup: String? = null,
        val extraSlots: List<Int>? = null,
        val revision: Int? = null,
    )

    data class Type(val type: String? = null)

    data class Types(val first: Type? = null, val second: Type? = null, val third: Type? = null, val fourth: Type? = null)

    data class Limits(val summary: String? = null)

    data class Deeplink(val id: String = "", val type: String = "")

    data class Deeplinks(val enabled: Boolean = false, val items: List<Deeplink>? = null)

    data class Plugin(val primary: String? = null, val secondary: String? = null)
}
