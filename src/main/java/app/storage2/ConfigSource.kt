/*
 * Wraps one lazily opened SharedPreferences file, obtained from the application in
 * AppContextHolder with mode 0, offering string and boolean reads and a typed write that commits
 * synchronously.
 */
package app.storage2

import android.content.SharedPreferences
import app.text.cipher.Base64Decoder

/**
 * 组件类型：object（ConfigSource）。封装 SharedPreferences 的读写。
 */
object ConfigSource {

    val prefs: SharedPreferences by lazy {
        AppContextHolder.requireApplication().getSharedPreferences(Base64Decoder.decodeWithKey(byteArrayOf(), 103), 0)
    }

    /**
     * A single editor is shared by every putValue call.
     */
    val editor: SharedPreferences.Editor by lazy {
        prefs.edit()
    }

    fun getString2(str: String, defaultVal: String = ""): String {
        return prefs.getString(str, defaultVal) ?: defaultVal
    }

    fun getBoolean2(str: String, defaultVal: Boolean): Boolean {
        return prefs.getBoolean(str, defaultVal)
    }

    fun <T> putValue(key: String, value: T) {

        // Any other type, such as Double, stages nothing, but commit still runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.commit()
    }
}
