package app.sdk.config

import android.content.Context

/** The SDK's configuration values, kept in its shared preferences. */
object ConfigValues {
    @JvmStatic
    fun getString(context: Context, key: String, fallback: String): String? =
        context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE).getString(key, fallback)
}
