/*
 * Lists media-store rows through a content query and turns each readable APK archive into a menu
 * entry for a collector. The execute method walks the cursor and passes each row's name, path and
 * size to parseApkFile. parseApkFile drops a row when it has no size or the platform can't read
 * its package info. Otherwise it builds a MenuEntry with one child item that holds the file path.
 * clearCache later deletes the file behind each child path of a given entry.
 */
package app.media.apk.scan

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log

import app.base.common.core.di.holder.AppComponentHolder
import app.base.common.core.util.io.file.toFileOrNull
import app.media.MediaItem
import app.media.MenuEntry
import app.offline.pages.base.PageTask
import app.storage2.FileManager
import app.text.cipher.Base64Decoder
import crypto.strings.StringDecryptor
import io.reactivex.rxjava3.functions.Consumer

class ApkScanner : PageTask() {

    companion object {
        init {
            // This runs once, when the companion object is first set up, and its result is thrown
            // away.
            StringDecryptor.decodeStringX(byteArrayOf(), 0x66)
        }
    }

    /** Builds a menu entry for the APK at [path], or returns null when it has no size or can't be read. */
    fun parseApkFile(
        label: String,
        size: Long,
        path: String
    ): MenuEntry? {
        // A row whose size is zero or less is skipped before the file is opened.
        if (size <= 0) {
            Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 0xBD),
                StringDecryptor.decodeStringX(byteArrayOf(), 0xF9))
            return null
        }
        val context= AppComponentHolder.baseAppComponent.context
        val apkFile = path.toFileOrNull()
        // Package info stays null when the path can't become a file, the file doesn't exist or
        // isn't a regular file, or archive parsing throws.
        val packageInfo: PackageInfo? = if (apkFile == null || !apkFile.exists() || !apkFile.isFile) {
            null
        } else {
            try {
                context.packageManager?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (packageInfo == null) {
            Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 0x0C),
                StringDecryptor.decodeStringX(byteArrayOf(), 0xE7))
            return null
        }
        val packageName = packageInfo.packageName
        // This reads the installed app that has the same package name, not the archive itself. If
        // that package isn't installed, the lookup throws and enabled becomes false.
        val enabled = try {
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (_: Exception) {
            false
        }
        val status = if (enabled)
                      Base64Decoder.decodeWithKey(byteArrayOf(), 0xEA)
                    else StringDecryptor.decodeStringX(byteArrayOf(), 0x07)
        // For example, versionName "2.1" gives "v2.1 " followed by the status text.
        val verDesc=("v"+packageInfo.versionName)+" $status"
        // The one child carries the path and size; clearCache deletes files through these child
        // paths.
        val subMediaItemList=ArrayList<MediaItem>().apply {
            add(MediaItem(
                offset = 0,
                title = StringDecryptor.decodeStringX(byteArrayOf(), 0xBC),
                subtitle = verDesc,
                size = size,
                length = 0x06,
                path = path
            ))
        }
        // The source dirs point at the archive so loadIcon reads its resources from this file.
        // Only NameNotFoundException is caught here; any other exception reaches execute's catch
        // and ends the scan.
        val icon=try {
            packageInfo.applicationInfo.sourceDir = path
            packageInfo.applicationInfo.publicSourceDir = path
            packageInfo.applicationInfo.loadIcon(context.packageManager)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
        return MenuEntry(
            type = 0x05,
            label = label,
            hint = packageName,
            icon = icon,
            count = size,
            children = subMediaItemList
        )
    }

    /**
     * Returns false only when the query gives a null cursor; it returns true on every other path,
     * including query or row errors.
     */
    override fun execute(
        collector: Consumer<MenuEntry>
    ): Boolean {
        val cursor: Cursor?
        try {
            val uri = MediaStore.Files.getContentUri(Base64Decoder.decodeWithKey(byteArrayOf(), 0xF5))
            val selection = StringDecryptor.decodeStringX(byteArrayOf(), 0xF6)
            val selectionArgs = arrayOf<String>()
            val sortOrder: String? = null
            cursor= AppComponentHolder.baseAppComponent.context.contentResolver.query(
                uri,
                arrayOf(),
                selection,
                selectionArgs,
                sortOrder
            )
        } catch(e: Exception){
            e.printStackTrace()
            // A query that throws counts as handled and returns true, unlike a null cursor.
            return true
        }
        if (cursor == null) {
            Log.i(
                StringDecryptor.decodeStringX(byteArrayOf(), 0xD9),
                Base64Decoder.decodeWithKey(byteArrayOf(), 0xA8)
            )
            return false
        }
        try {
            // If a column is missing, getColumnIndexOrThrow throws, no entries are emitted, and
            // the method still returns true.
            val nameColumn = cursor.getColumnIndexOrThrow(
                Base64Decoder.decodeWithKey(byteArrayOf(), 0x54))
            val dataColumn =
                cursor.getColumnIndexOrThrow(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 0x85))
            val sizeColumn =
                cursor.getColumnIndexOrThrow(
                    StringDecryptor.decodeStringX(byteArrayOf(), 0x21))
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameColumn)
                val path: String = cursor.getString(dataColumn)
                val size = cursor.getLong(sizeColumn)
                Log.i(
                    StringDecryptor.decodeStringX(byteArrayOf(), 0x30),
                    Base64Decoder.decodeWithKey(byteArrayOf(), 0x38) +
                            name + StringDecryptor.decodeStringX(byteArrayOf(), 0x8C) + path +
                            Base64Decoder.decodeWithKey(byteArrayOf(), 0xF7) + size
                )

                // Each entry goes to the collector as soon as its row is parsed, so earlier
                // entries are already delivered if a later row fails.
                parseApkFile(
                    label=name,
                    size = size,
                    path=path
                )?.let {
                    collector.accept(it)
                }
            }
        } catch(e: Exception){
            e.printStackTrace()
        } finally {
            // The finally block closes the cursor on every path after a successful query.
            cursor.close()
        }
        return true
    }

    /**
     * Returns true when children is null. Any exception returns false, and files deleted before it
     * stay deleted.
     */
    override fun clearCache(menuEntry: MenuEntry): Boolean {
        try {
            menuEntry
                .children?.forEach { with(FileManager) { it.path.delete() } }
            return true
        } catch(e: Exception){
            return false
        }
    }


}
