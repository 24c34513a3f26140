/*
 * Keeps typed values in one private preferences file, opened lazily from AppContextHolder's
 * application on first access, so that application must be stored before any call.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences

/** The app's shared key-value preferences, on the Application stored at the start. */
object SharedPrefs {

    @JvmStatic
    val instance: SharedPrefs get() = this

    val prefs: SharedPreferences by lazy {
        AppContextHolder.requireApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun putValue(key: String, value: Any) {
        prefs.edit().apply {
            // Only Boolean, Int, Long and Float keep their type; any other value is saved as its
            // text, so a Double 2.5 becomes "2.5".
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    @JvmStatic
    fun getBoolean2(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun getString2(key: String): String = prefs.getString(key, null) ?: ""
}
