package common.infra.util.kit.tools.prefs

import android.content.Context

/** The app's settings, kept in its default shared preferences file. */
object AppSettings {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString(key, defaultValue) ?: defaultValue
}
