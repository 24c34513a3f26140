/*
 * Implements DataSource for the home screen by keeping item lists as JSON text in the shared
 * KeyValueStore. The load methods switch to Dispatchers.IO and read a string under a key produced
 * by StringDecoder or StringCipher. They parse it with Gson and fall back to a hard-coded default
 * list when the text is empty, cannot be parsed or parses to an empty list. The save methods
 * serialize the given list with Gson, write it under their own key and report true. getColumnCount
 * maps a numeric item id to a CleanupIconScenes constant, and the remaining loaders return fixed
 * empty or null results.
 */
package app.cleanup.home

import app.cleanup.CleanupIconScenes
import app.pair.SceneItemRecord
import app.pair.SyncState
import app.settings.kv.KeyValueStore
import app.settings.store.DataSource
import app.text.cipher.StringCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import text.decoder.StringDecoder

class HomeDataImpl : DataSource {
    companion object {
        init {
            // decoded once when the class is loaded; the result is not used
            StringCipher.decrypt(byteArrayOf(), 175)
        }
    }

    /**
     * Returns the stored SyncState list, or three default entries when nothing usable is stored,
     * so callers never receive null or an empty list.
     */
    override suspend fun loadItems(): List<SyncState> {
        return withContext(Dispatchers.IO) {
            val store = KeyValueStore.getInstance().store
            val json: String = store.decodeString(StringDecoder.decode(byteArrayOf(), 189), "")//首页默认列表
            val recordsType = object : TypeToken<List<SyncState>>() {}.type
            var records: List<SyncState>? = null
            // Empty text skips parsing, leaving records null so the defaults below are used.
            if (json.isNotEmpty()) {
                // Malformed JSON is logged and turned into null instead of throwing out of the
                // coroutine, so corrupt storage degrades to the defaults.
                records = try {
                    Gson().fromJson<List<SyncState>>(json, recordsType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Example: stored text "[]" parses to an empty list, which also selects the defaults;
            // only the second default is built with a third argument of true.
            if (records == null || records.isEmpty()) {
                records = arrayListOf(
                    SyncState(22, 0L),//省电管家
                    SyncState(1, 0L, true),//手机加速
                    SyncState(16, 0L),//卡顿清理
                )

            }
            return@withContext records
        }
    }

    /**
     * Returns true even when serialization throws; in that case an empty string is written under
     * the key instead of the list.
     */
    override suspend fun markItems(items: List<SyncState>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""

            val store = KeyValueStore.getInstance().store
            store.encode(StringCipher.decrypt(byteArrayOf(), 8), json)
            return@withContext true
        }
    }

    /**
     * Same flow as markItems, but the key comes from StringDecoder.decode rather than
     * StringCipher.decrypt, so the two saves derive their keys from different calls.
     */
    override suspend fun removeItems(items: List<SyncState>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""

            val store = KeyValueStore.getInstance().store
            store.encode(StringDecoder.decode(byteArrayOf(), 5), json)
            return@withContext true
        }
    }

    /**
     * Returns an icon constant, not a count. Ids without a case, such as 4, fall to the else
     * branch and get the same phone speed icon as id 1.
     */
    override fun getColumnCount(i: Int): Int {
        when (i) {
            1 -> {//手机加速
                return CleanupIconScenes.cleanup_icon_scenes_phone_speed
            }

            3 -> {//微信管理
                return CleanupIconScenes.cleanup_icon_scenes_wechat_speed
            }

            6 -> {//摄像头检测
                return CleanupIconScenes.cleanup_icon_scenes_camera_check
            }

            7 -> {//QQ管理
                return CleanupIconScenes.cleanup_icon_scenes_qq_speed
            }

            12 -> {//网络提速
                return CleanupIconScenes.cleanup_icon_scenes_network_test
            }

            13 -> {//电池门诊：
                return CleanupIconScenes.cleanup_icon_scenes_power_speed
            }

            22 -> {//省电管家
                return CleanupIconScenes.cleanup_icon_scenes_power_save
            }

            24 -> {//短视频深度清理
                return CleanupIconScenes.cleanup_icon_scenes_short_video_clean
            }

            21 -> {//微信清理

                return CleanupIconScenes.cleanup_icon_scenes_wechat_clean
            }


            26 -> {//流量查询

                return CleanupIconScenes.cleanup_icon_scenes_signal_speed
            }

            16 -> {//卡顿清理
                return CleanupIconScenes.cleanup_icon_scenes_caton_speed
            }

            23 -> {//杀毒软件
                return CleanupIconScenes.cleanup_icon_scenes_antivirus
            }

            8 -> {//卸载清理
                return CleanupIconScenes.cleanup_icon_scenes_uninstall_clean
            }

            2 -> {//手机降温
                return CleanupIconScenes.cleanup_icon_scenes_cool_down
            }

            25 -> {//QQ清理
                return CleanupIconScenes.cleanup_icon_scenes_qq_speed
            }

            else -> {
                return CleanupIconScenes.cleanup_icon_scenes_phone_speed
            }
        }
    }

    /**
     * Mirrors loadItems for SceneItemRecord lists, reading under a key produced by
     * StringCipher.decrypt.
     */
    override suspend fun loadRecent(): List<SceneItemRecord> {
        return withContext(Dispatchers.IO) {
            val store = KeyValueStore.getInstance().store
            val json: String = store.decodeString(StringCipher.decrypt(byteArrayOf(), 208), "")//首页常用列表
            val recordsType = object : TypeToken<List<SceneItemRecord>>() {}.type
            var records: List<SceneItemRecord>? = null
            if (json.isNotEmpty()) {
                records = try {
                    Gson().fromJson<List<SceneItemRecord>>(json, recordsType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // The nine defaults keep this order; the last four set isOtherApp to true, while the
            // first five leave it at its default.
            if (records == null || records.isEmpty()) {
                records = arrayListOf(
                    SceneItemRecord(2, 0L),//手机降温
                    SceneItemRecord(24, 0L),//短视频深度清理
                    SceneItemRecord(26, 0L),//流量查询
                    SceneItemRecord(25, 0L),//QQ清理
                    SceneItemRecord(6, 0L),//摄像头检测
                    SceneItemRecord(21, 0L, isOtherApp = true),//微信清理
                    SceneItemRecord(12, 0L, isOtherApp = true),//网络提速
                    SceneItemRecord(23, 0L, isOtherApp = true),//杀毒软件
                    SceneItemRecord(8, 0L, isOtherApp = true),//卸载清理
                )

            }
            return@withContext records
        }
    }

    /**
     * Always empty, without reading storage.
     */
    override suspend fun loadHistory(): List<Any> {
        return emptyList()
    }

    /**
     * Returns null rather than an empty list, so callers must handle the absent case.
     */
    override suspend fun loadFavorites(): List<SceneItemRecord>? {
        return null
    }

    /**
     * Also null; no stored list is read for this call.
     */
    override suspend fun loadAllItems(): List<SyncState>? {
        return null
    }


}
