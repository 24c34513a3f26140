/*
 * Measures how much disk space each key's records take inside the app directory and reports one
 * MenuEntry per key to the callback. Each record is resolved to a file name, looked up under the
 * app directory, and sized, with folders measured as a whole. Files of size zero are dropped, and
 * the rest are wrapped by BaseScanner.buildResult. The inherited skipNextScan and active flags
 * coordinate with other callers: a pending skip cancels one whole scan, and clearing active stops
 * it before the next key.
 */
package app.cache.sink

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.api.core.url.UrlResolver
import app.core.component.CacheViewModel
import app.media.MediaItem
import app.media.MenuEntry
import app.records.model.RecordDetails
import app.storage2.FileManager
import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.functions.Consumer
import strings.decoder.StringDecoder
import java.io.File

class LocalStorageStatsLoader : BaseScanner() {

    companion object {
        init {
            // Decode with key 210
            Base64Decoder.decodeWithKey(byteArrayOf(), 0xD2)
        }
    }

    override fun loadStats(
        infoList: Map<String, List<RecordDetails>>,
        param: Int,
        callback: Consumer<MenuEntry>
    ) {
        // A pending skip consumes this scan
        if (skipNextScan.get()) {
            // Only this one scan is skipped, and active is left as it was.
            skipNextScan.set(false)
            return
        }

        active.set(true)

        // Get the app directory from the file manager
        val appDirPath: String = FileManager.getAppDirPath()
        
        // Without an app directory no record path can be built, so active is cleared before
        // leaving to keep the scanner from looking busy.
        if (appDirPath.isEmpty()) {
            // Decode error message with key 246 (0xF6)
            val errorMsg: String = StringDecoder.decode(byteArrayOf(), 0xF6)
            // Decode tag with key 254 (0xFE)
            val tag: String = Base64Decoder.decodeWithKey(byteArrayOf(), 0xFE)
            
            Log.e(tag, errorMsg)
            active.set(false)
            return
        }

        for ((key, list) in infoList) {
            // Nothing is sent for this key or any later one once active is cleared elsewhere.
            if (!active.get()) {
                return
            }

            val resultList = mutableListOf<MediaItem>()
            var totalSize = 0L
            // Ends up as the first non-empty title in the list, or stays empty if no record has a
            // title.
            var name = ""

            for (item in list) {
                // Determine title/name
                if (name.isEmpty()) {
                    name = item.title ?: ""
                }

                // File name of this record inside the app directory
                val filename = UrlResolver.resolveUrl(item)
                
                // Check if filename is valid (not null and not empty)
                if (!filename.isNullOrEmpty()) {
                    val fileObj = File(appDirPath, filename)
                    
                    if (fileObj.exists()) {
                        var fileSize = 0L
                        
                        // Anything that exists but is neither a directory nor a regular file keeps
                        // size 0.
                        if (fileObj.isDirectory) {
                            // Calculate folder size
                            fileSize = FileManager.getFolderSize(fileObj)
                        } else if (fileObj.exists() && fileObj.isFile) {
                            // Get file length
                            fileSize = fileObj.length()
                        }

                        // A zero-length file adds nothing to totalSize or the children, yet the
                        // key's MenuEntry is still sent, possibly with no children.
                        if (fileSize > 0) {
                            totalSize += fileSize
                            resultList.add(BaseScanner.buildResult(key, item, fileObj.path, fileSize, param, null))
                        }
                    }
                }
            }

            // Fetch icon from context
            var icon: Drawable? = null
            try {
                val appComponent = CacheViewModel.AppComponentHolder.baseAppComponent
                val context = appComponent.context()
                val pm = context.packageManager
                
                // The key is used as an installed package name, and an unknown one only leaves the
                // icon null.
                val packageInfo = pm.getPackageInfo(key, 0)
                
                icon = packageInfo.applicationInfo.loadIcon(pm)
                
            } catch (e: PackageManager.NameNotFoundException) {
                // Ignore if app not found, leaves icon as null
            }

            // Accept result
            callback.accept(
                MenuEntry(
                    label = name,
                    hint = key,
                    icon = icon,
                    count = totalSize,
                    children = resultList,
                    rank = param
                )
            )
        }
        // Reached only after every key has been reported.
        active.set(false)
    }
}
