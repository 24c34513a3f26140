package app.base.common.core.util.config

import android.content.Context
import android.content.pm.PackageManager

/** Reads the app's configuration values: the application's manifest meta-data under a key. */
object AdBaseCallback {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String {
        val meta = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return meta?.get(key)?.toString() ?: defaultValue
    }
}
