/*
 * Holds the online configuration parsed from JSON, with one nullable field per section and
 * read-only getters. Four fields carry AliasName annotations with single-letter values, and four
 * carry Gson SerializedName keys. Every field starts as null, so a section missing from the
 * payload stays null.
 */
package app.auth.session

import ad.config.AdCodeIds
import ad.config.AdConfig
import ad.config.AliasName
import ad.config.NewsConfig
import ad.config.RemoteConfig
import ad.config.ResponseData
import ad.config.TabConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class OnlineConfig {

    companion object {
        /** The key under which the time of the last saved fetch is kept. */
        const val syncTimeKey = "online_config_sync_time"
    }

    @AliasName("a")
    private var appConfig: RemoteConfig? = null

    @AliasName("b")
    private var bootConfig: NewsConfig? = null

    @AliasName("c")
    private var clientConfig: TabConfig? = null

    @AliasName("d")
    private var displayConfig: ResponseData? = null

    /**
     * Gson reads this field from the JSON key novCfg, not from the field name.
     */
    @SerializedName("novCfg")
    private var adCfg: AdCodeIds? = null

    @SerializedName("msgCfg")
    private var msgConfig: AdConfig? = null

    @SerializedName("winMsg")
    private var winMsgs: List<WinMsg?>? = null

    @SerializedName("params")
    private var params: MutableMap<String?, String?>? = null

    fun getBootConfig(): NewsConfig? {
        return bootConfig
    }

    fun getClientConfig(): TabConfig? {
        return clientConfig
    }

    fun getDisplayConfig(): ResponseData? {
        return displayConfig
    }

    fun getParams(): MutableMap<String?, String?>? {
        return params
    }

    fun getAppConfig(): RemoteConfig? {
        return appConfig
    }

    fun getMsgConfig(): AdConfig? {
        return msgConfig
    }

    fun getWinMsgs(): List<WinMsg?>? {
        return winMsgs
    }

    /**
     * Returns true when at least one of boot, client or app config, or params, is set. adCfg,
     * msgConfig, winMsgs and displayConfig are not checked, so a payload that holds only those
     * returns false.
     */
    fun hasAnyConfig(): Boolean {
        return (bootConfig != null) || (clientConfig != null) ||
                (params != null) || (appConfig != null)
    }
}
