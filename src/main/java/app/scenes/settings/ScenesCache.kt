/*
 * Clears every scene in the scenes manager's map by passing each scene a null callback. Callers
 * without a key call clear at once. Key calls clear only when a time kept in the key-value store
 * lies more than four hours ahead of the clock.
 */
package app.scenes.settings

import android.util.Log
import app.scenes.guide.SceneBase
import app.storage4.KvStore
import app.text.cipher.Base64Decoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import decryptor.strings.StringDecoder

/**
 * 场景缓存管理
 */
class ScenesCache {
    
    
    /**
     * 清理所有场景
     */
    fun clearAllScenes() {
        val scenes = ScenesManager.getInstance().getSceneMap()
        Log.d(StringDecoder.decode(byteArrayOf(), 227), Base64Decoder.decodeWithKey(byteArrayOf(), 41) + scenes.size)
        for (entry in scenes.entries) {
            // Each map value is cast to SceneBase, so a value of another type throws and stops the
            // loop.
            val sceneBase = entry.value as SceneBase
            sceneBase.onCallback(null)
        }
    }


    /**
     * 根据条件清理场景：非按键调用时直接清理，否则仅在存储时间比当前时间晚 4 小时以上时清理
     */
    fun clearScenesIfDue(isKeyCall: Boolean) {
        if (!isKeyCall) {
            this.clearAllScenes()
            return
        }

        val mmkv = KvStore.getInstance().mmkv

        val scenesClearTime = mmkv.decodeLong(Base64Decoder.decodeWithKey(byteArrayOf(), 232), 0L)
        // Example: stored 20,000,000 and now 5,000,000 give 15,000,000 ms, which is above
        // 14,400,000 ms (4 h), so scenes clear. A missing key reads as 0, gives a negative
        // interval and clears nothing.
        val interval = scenesClearTime - System.currentTimeMillis()

        if (interval > 14400000) {
            this.clearAllScenes()
        }
    }
    
    companion object {
        /**
         * 单例实例（延迟创建）
         */
        val instance by lazy { ScenesCache() }

        init {
            StringDecoder.decode(byteArrayOf(), 140)
        }
    }
}
