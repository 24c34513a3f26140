package app.base.storage.kv

import android.content.Context
import app.context.getContext

/** The app's key-value store, kept in its shared preferences. */
object KeyValueStore {
    /** The store itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: KeyValueStore get() = this

    val prefs by lazy { getContext().getSharedPreferences("kv_store", Context.MODE_PRIVATE) }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
