/*
 * Walks the external storage tree for files whose names end in one suffix and turns each match
 * into a MediaItem with the package's label, icon, package name, path, modification time and size.
 * scanApks builds a SuffixFileFilter and passes it to the recursive collectFiles, which fills one
 * shared output list. It then reads package info for every collected path.
 */
package app.storage.scan

import android.content.Context
import android.os.Environment
import app.base.common.android.di.holder.baseAppComponent
import app.base.common.android.util.file.PackageInfoReader
import app.base.common.android.util.file.SizeFormatter
import app.ads.model.MediaItem
import app.process.util.Logger
import app.text.cipher.Base64Decoder
import codec.strings.StringDecoder
import java.io.File
import java.io.FileFilter

object ApkScanner {

    init {
        // Decoded but not kept.
        Base64Decoder.decode(byteArrayOf(), 117)
    }

    /**
     * Walks depth-first. A null or missing entry adds nothing, and a plain file is added even if
     * the filter would reject it. A directory recurses into the children the filter lets through.
     * A null from listFiles, as for an unreadable directory, ends that branch.
     */
    fun collectFiles(outFiles: MutableList<File>, directory: File?, filter: FileFilter) {
        if (directory == null || !directory.exists()) {
            return
        }

        if (directory.isFile()) {
            outFiles.add(directory)
            return
        }

        val fileList: Array<File> = directory.listFiles(filter) ?: return
        for (file in fileList) {
            collectFiles(outFiles, file, filter)
        }
    }

    fun scanApks(): List<MediaItem> {
        val apkFiles = mutableListOf<File>()

        // When external storage is not mounted, the root falls back to an empty path.
        val rootPath =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStorageDirectory().absolutePath
            } else {
                ""
            }

        val root = File(rootPath)
        val apkFilter = SuffixFileFilter(
            StringDecoder.decode(byteArrayOf(), 120),
        )

        collectFiles(apkFiles, root, apkFilter)

        val result = ArrayList<MediaItem>(apkFiles.size)

        for (apkFile in apkFiles) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), 14),
                Base64Decoder.decode(byteArrayOf(), 128) + apkFile.path,
            )

            val path = apkFile.path
            val labelContext: Context = baseAppComponent.application()
            // Label, icon and package name each read the package info on their own. When
            // readApkInfo returns null, the label and package name become empty and the icon stays
            // null.
            val name: String = (PackageInfoReader.readApkInfo(
                labelContext,
                path,
            )?.let { appInfo ->
                labelContext.packageManager.getApplicationLabel(appInfo)
                    .toString()
            } ?: "")

            val iconContext: Context = baseAppComponent.application()
            val icon = PackageInfoReader.readApkInfo(
                iconContext,
                path,
            )?.let { appInfo ->
                iconContext.packageManager.getApplicationIcon(appInfo)
            }

            val packageName = PackageInfoReader.readApkInfo(
                baseAppComponent.application(),
                path,
            )?.packageName ?: ""

            val size = apkFile.length()
            val sizeText = SizeFormatter.formatSize(apkFile.length())

            result.add(
                MediaItem(
                    name,
                    packageName,
                    path,
                    apkFile.lastModified(),
                    icon,
                    size,
                    sizeText,
                ),
            )
        }

        return result
    }

    fun delete(context: Context, path: String) {
        // Does nothing.
    }

    class SuffixFileFilter(
        private val suffix: String,
    ) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) {
                return false
            }

            // Directories always pass, so collectFiles can descend into them. A file passes only
            // on a case-insensitive suffix match: for a suffix ".ext", both a.ext and A.EXT pass.
            if (file.isDirectory()) {
                return true
            }

            return file.getName().endsWith(
                suffix,
                ignoreCase = true,
            )
        }
    }


}
