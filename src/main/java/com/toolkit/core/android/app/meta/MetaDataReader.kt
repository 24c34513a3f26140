/*
 * Reads one manifest meta-data value of the running app as text, falling back to a default.
 */
package com.toolkit.core.android.app.meta

import android.content.Context
import android.content.pm.PackageManager

/** Values of the application's manifest meta-data. */
object MetaDataReader {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A null meta-data bundle or a missing key both give defaultValue; a number such as 5
        // comes back as "5".
        return info.metaData?.get(key)?.toString() ?: defaultValue
    }
}
