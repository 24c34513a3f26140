/*
 * Moves a media item into a recycle area: execute copies the item's file into a recycle directory,
 * then calls remove to delete the original through the content resolver. execute reads the item
 * from the injected task runner and picks the directory in a fixed order: an external per-package
 * folder, then the cache directory, then a path built from the package name. When removal is
 * reported as done, the item is recorded in the recycled repository with the copy's path. When
 * removal must wait for user consent, the system prompt is launched and the copy is deleted.
 */
package app.gallery.recycle.job

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.common.util.log.core.Logger
import app.gallery.base.context.getContext
import app.gallery.recycle.model.RecycledItem
import app.media.scan.MediaStoreHelper
import app.media.scan.VideoFileIndexer
import app.gallery.model.MediaItem
import app.gallery.repository.RecycledRepository
import app.text.builder.core.EncodedAppender
import app.text.cipher.core.impl.StringCipher
import com.vellafen.gallery.bean.GalleryConstants
import com.vellafen.gallery.datebase.GalleryDataBase
import secure.strings.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * The constructor callback receives the final status from execute; remove reports through its own
 * lambda parameter instead.
 */
class GalleryRemover(private val source: CleanupJob.TaskRunner, val context: Context,
                     private val callback: ((GalleryConstants.RemoveStatus) -> Unit)?
) : CleanupJob {

    /**
     * Deletes the original from the media store by id and reports REMOVED or REJECT_BY_PERMISSION;
     * if subtitle is null or empty, nothing is deleted and no callback fires.
     */
    fun remove(originData: MediaItem, callback: (GalleryConstants.RemoveStatus) -> Unit) {
        // The item type chooses which content URI its id is appended to: MediaStoreHelper's for
        // isHttpUrl items, VideoFileIndexer's video URI otherwise.
        if (originData.isHttpUrl()) {
            val mediaStoreHelper = MediaStoreHelper()
            val filePath = originData.subtitle
            if (!filePath.isNullOrEmpty()) {
                val resolver = context.applicationContext.contentResolver
                val contentUri = mediaStoreHelper.getContentUri()
                // Throws NullPointerException when the item has no mediaId; execute depends on
                // this having passed before it inserts the record.
                val selectionArgs = originData.mediaId!!
                val files = ContentUris.withAppendedId(contentUri, selectionArgs)
                try {
                    resolver.delete(files, null, null)
                    Log.d(StringDecoder.decode(byteArrayOf(), 194), StringCipher.decode(byteArrayOf(), 164) + filePath)
                } catch (e: Exception) {
                    // Only a RecoverableSecurityException on Android Q or later, with an Activity
                    // context, can ask the user; any other failure here returns without calling
                    // back.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException
                        && context is Activity) {
                        val data = Bundle()
                        // The path travels in the extras bundle of the consent request, which uses
                        // request code 100.
                        data.putString(StringDecoder.decode(byteArrayOf(), 231), filePath)
                        (context as Activity).startIntentSenderForResult(
                            e.userAction.actionIntent.intentSender,
                            100, null, 0, 0, 0, data)
                        // The delete has not happened yet; this status tells the caller that the
                        // user's answer is pending.
                        val removeStatus = GalleryConstants.RemoveStatus.REJECT_BY_PERMISSION
                        callback(removeStatus)
                    }
                    Log.d(StringCipher.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 163) + filePath)
                    // Returning here keeps the REMOVED callback below from also firing after a
                    // failed delete.
                    return
                }
                val removeStatus = GalleryConstants.RemoveStatus.REMOVED
                callback(removeStatus)
            }
        } else{
            // Same flow for other items, except the consent request carries no extras bundle.
            val videoFileIndexer = VideoFileIndexer()
            val filePath = originData.subtitle
            if (!filePath.isNullOrEmpty()) {
                val resolver = context.contentResolver
                val files = videoFileIndexer.getVideoContentUri()
                val selectionArgs = originData.mediaId!!
                val uri = ContentUris.withAppendedId(files, selectionArgs)

                try {
                    resolver.delete(uri, null, null)
                    Log.d(StringCipher.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 5) + filePath)
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (context is Activity) {
                            //申请权限
                                (context as Activity).startIntentSenderForResult(
                                    e.userAction.actionIntent.intentSender,
                                    100, null, 0, 0, 0, null)
                                val removeStatus = GalleryConstants.RemoveStatus.REJECT_BY_PERMISSION
                                callback(removeStatus)
                        }
                    } else{
                        val removeStatus = GalleryConstants.RemoveStatus.REMOVED
                        callback(removeStatus)
                    }
                Log.d(StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 66) + filePath)
                // Leaves before the REMOVED callback below, so each failure path reports at most
                // once.
                return
                }
                val removeStatus = GalleryConstants.RemoveStatus.REMOVED
                callback(removeStatus)
            }
        }
    }

    /**
     * Copies first and removes second, so the recycle copy exists before the original is deleted.
     */
    override fun execute(): Boolean {
        Log.d(StringCipher.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 147))
        // A null item or one that is not a MediaItem makes the whole job a no-op.
        val item = source.item as? MediaItem
        if(item!=null) {
            val path = item.subtitle
            if (path != null) {
                val appContext = getContext()
                // A NullPointerException becomes an empty state, which fails the check below and
                // falls back to the cache directory.
                val externalStorageState = try {
                    Environment.getExternalStorageState()
                } catch (e: NullPointerException) {
                    ""
                }
                // External recycle directory, or null when storage or permission is unavailable
                var recycleDir: File? = run findDir@{
                    // The external folder is used only when the storage state equals the expected
                    // value and the process holds the named permission; otherwise the block yields
                    // null.
                    if (StringCipher.decode(byteArrayOf(), 253) == externalStorageState
                        && appContext.checkCallingOrSelfPermission(StringCipher.decode(byteArrayOf(), 243)) == PackageManager.PERMISSION_GRANTED) {
                        val storageRoot = File(File(Environment.getExternalStorageDirectory(),
                            StringCipher.decode(byteArrayOf(), 188)), StringDecoder.decode(byteArrayOf(), 165))
                        // The folder path is nested under the package name, so each app package
                        // gets its own recycle area.
                        val appDir = File(File(storageRoot, appContext.packageName), StringCipher.decode(byteArrayOf(), 55))
                        // The marker file is created only when the folder is first made; if
                        // creating it fails, that is only logged and the folder is still used.
                        if (!appDir.exists()) {
                            if (!appDir.mkdirs()) {
                                Log.d(StringCipher.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 197))
                                return@findDir null
                            }
                            try {
                                File(appDir, StringDecoder.decode(byteArrayOf(), 169)).createNewFile()
                            } catch (e: IOException) {
                                Log.d(StringDecoder.decode(byteArrayOf(), 204), StringDecoder.decode(byteArrayOf(), 217))
                            }
                        }
                        // The block yields null when this subfolder can neither be found nor
                        // created, which sends execution to the cache fallback.
                        val dir = File(appDir, StringCipher.decode(byteArrayOf(), 160))
                        if (!dir.exists() && !dir.mkdirs()) {
                            Log.d(StringDecoder.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 175))
                            return@findDir null
                        }
                        dir
                    } else {
                        null
                    }
                }
                // Fallback order: external folder, then cacheDir, then a literal path built from
                // the package name.
                if (recycleDir == null) {
                    recycleDir = appContext.cacheDir
                }
                if (recycleDir == null) {
                    val fallbackPath = EncodedAppender.appendDecoded(byteArrayOf(), 208,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 123)).append(appContext.packageName))
                    Log.d(StringCipher.decode(byteArrayOf(), 158),
                        String.format(StringCipher.decode(byteArrayOf(), 205), fallbackPath))
                    recycleDir = File(fallbackPath)
                }
                // The file name is the text after the last '/' or '\\': for "/a/b/clip.mp4",
                // max(4, -1) + 1 = 5 gives "clip.mp4". With no separator, max(-1, -1) + 1 = 0
                // keeps the whole path. A copy with the same name replaces an earlier one.
                val recycleFile: String? = recycleDir.absolutePath + StringDecoder.decode(byteArrayOf(), 97) +
                        path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
                if (recycleFile != null) {
                    Log.d(StringCipher.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 79) + recycleFile)
                    val sourcePath = item.subtitle!!
                    var success = false
                    try {
                        val originFile = File(sourcePath)
                        // A missing, non-regular or unreadable source leaves success false, so
                        // nothing is removed.
                        if (originFile.exists() && originFile.isFile && originFile.canRead()) {
                            val fis = FileInputStream(sourcePath)
                            val fos = FileOutputStream(recycleFile)
                            // Copies in 1024-byte chunks; read returns -1 at the end, and only
                            // length bytes are written, so the last partial chunk is not padded.
                            val buffer = ByteArray(1024)
                            var length: Int
                            while (fis.read(buffer).also { length = it } != -1) {
                                fos.write(buffer, 0, length)
                            }
                            fis.close()
                            fos.flush()
                            fos.close()
                            success = true
                        }
                    } catch (e: Exception) {
                        Log.d(StringDecoder.decode(byteArrayOf(), 189), StringCipher.decode(byteArrayOf(), 56) + e.message)
                    }
                    Log.d(StringDecoder.decode(byteArrayOf(), 211), StringCipher.decode(byteArrayOf(), 17) + success)
                    // A failed copy skips removal entirely, which keeps the original in place.
                    if (success) {
                        remove(item) { status ->
                            when (status) {
                                // This callback inside execute refers to the constructor property,
                                // so the final status reaches the outer observer.
                                GalleryConstants.RemoveStatus.REMOVED -> {
                                    // isHttpUrl is tested first, so an item matching both checks
                                    // gets the first label; other items store a null type.
                                    val fileType = when {
                                        item.isHttpUrl() -> StringCipher.decode(byteArrayOf(), 145)
                                        item.isM3u8Url() -> StringCipher.decode(byteArrayOf(), 187)
                                        else -> null
                                    }
                                    // Stores the media id, the recycle copy's path, the original
                                    // timestamp, the type and the time of removal.
                                    RecycledRepository(
                                        GalleryDataBase.instance.getGalleryDao()
                                    ).insert(RecycledItem(item.mediaId!!, recycleFile, item.timestamp,
                                            fileType, System.currentTimeMillis()))
                                    callback?.invoke(status)
                                }
                                GalleryConstants.RemoveStatus.REJECT_BY_PERMISSION -> {
                                    // The observer is told before the copy is deleted.
                                    callback?.invoke(status)
                                    // the removal waits for the user's consent: the original stays, the copy goes
                                    val originPath = recycleFile
                                    if (originPath != null) {
                                        val originFile = File(originPath)
                                        // A regular file is deleted directly; anything else goes
                                        // through deleteRecursively.
                                        if (originFile.isFile) {
                                            try {
                                                originFile.delete()
                                            } catch (e: Exception) {
                                                Logger.log("FileUtils deleteFile failed,file=" + originPath)
                                            }
                                        } else {
                                            try {
                                                originFile.deleteRecursively()
                                            } catch (e: IOException) {
                                                Logger.log("FileUtils deleteFile-dir failed,file=" + originPath)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns true whatever the outcome, including a failed copy or delete.
        return true
    }

    /**
     * Its init block runs once, when the class is first initialized.
     */
    companion object {
        init {
            // Decoded value is discarded.
            StringCipher.decode(byteArrayOf(), 198)
        }
    }
}
