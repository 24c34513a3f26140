package app.wallpaper.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

/** Android 11 (R) or later, where another app's files are read through a granted document tree. */
fun isAndroidROrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/** Whether the app holds a persisted read grant on a document tree. */
fun hasPersistedReadPermission(context: Context): Boolean =
    context.contentResolver.persistedUriPermissions.any { it.isReadPermission }

/**
 * Answers true when the read grant is held; else opens the system's folder picker for [name]'s files (from an
 * activity) and answers false: the grant comes back with the picker's result.
 */
fun checkPermissionOrNavigate(context: Context, name: String, callback: (Boolean) -> Unit) {
    if (hasPersistedReadPermission(context)) {
        callback(true)
        return
    }
    if (context is Activity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(Intent.EXTRA_TITLE, name)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        context.startActivityForResult(intent, REQUEST_TREE)
    }
    callback(false)
}

const val REQUEST_TREE = 0x5101
