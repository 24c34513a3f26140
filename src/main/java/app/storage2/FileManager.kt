/*
 * Central path and file helpers. Storage paths are built from the external storage root and
 * decoded name parts. Deletion by path runs from String?.delete through toFileOrNull to
 * File?.delete, which hands directories to deleteRecursively. Other members total a folder's size
 * and sort paths into kinds by case-insensitive suffix checks. The path-taking wrappers at the end
 * forward to the String extensions.
 */
package app.storage2

import android.os.Environment
import app.text.builder.StringBuilderDecoder
import app.text.cipher.StringDecoder
import codec.text.TextDecoder
import java.io.File

/**
 * 文件路径与文件操作
 */
object FileManager {


    /**
     * Returns the external storage root only when the storage state equals a decoded expected
     * value. Otherwise it returns an empty string, which callers read as unavailable.
     */
    fun getExternalStoragePath(): String {
        var sdStatus = Environment.getExternalStorageState()
        if (sdStatus == StringDecoder.decode(byteArrayOf(), 202)) {
            return Environment.getExternalStorageDirectory().absolutePath
        } else {
            return ""
        }
    }

    /*
        Base
     */

    fun getAppDirPath() = getExternalStoragePath().run {
        // An empty root means storage is unavailable, so no app directory path is built and the
        // empty string passes through.
        if (length > 0) {
            val builder = StringBuilderDecoder.newBuilder(this)
                .append(File.separatorChar)
                .append(TextDecoder.decode(byteArrayOf(), 131))
                .append(File.separatorChar)
            StringBuilderDecoder.finishWithDecoded(byteArrayOf(), 159, builder)
        } else {
            ""
        }
    }

    /**
     * Unlike getAppDirPath, this does not check storage state. It joins two decoded segments and
     * dirName with separators, so a dirName that carries its own separators ends up with doubled
     * ones.
     */
    fun getDirPath(dirName: String): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 32))
            .append(File.separatorChar)
            .append(StringDecoder.decode(byteArrayOf(), 167))
            .append(File.separatorChar).append(dirName).append(File.separatorChar)
        return StringBuilderDecoder.completeWithDecoded(byteArrayOf(), 109, builder)
    }


    /*
        Utils
     */
    fun String?.toFileOrNull() = if (isNullOrEmpty()) null else File(this)


    /*
        重载
     */
    fun String?.delete() = toFileOrNull().delete()

    /**
     * Null gives false. A directory is removed with its contents, a path that does not exist
     * counts as already deleted, and a regular file reports whether File.delete succeeded.
     * Anything else gives false.
     */
    fun File?.delete(): Boolean {
        if (this == null) {
            return false
        }
        return if (this.isDirectory) {
            deleteRecursively(this)
        } else if (!this.exists() || this.isFile && this.delete()) {
            true
        } else false
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, which leaves the
     * remaining entries and the directory in place. A missing directory counts as success, and a
     * plain file counts as failure.
     */
    fun deleteRecursively(directory: File): Boolean {
        val files: Array<File>?

        // Check whether file exists
        if (!directory.exists()) {
            return true
        }

        // Check whether directory
        if (!directory.isDirectory) {
            return false
        }

        // Get files
        files = directory.listFiles()
        if (files.isNullOrEmpty()) {
            return directory.delete()
        }

        // Entries that are neither a file nor a directory are skipped here, so the final directory
        // delete fails if any remain.
        for (f in files) {
            // recursive delete
            if (f.isFile) {
                if (!f.delete()) {
                    return false
                }
            } else if (f.isDirectory) {
                if (!deleteRecursively(f)) {
                    return false
                }
            }
        }

        return directory.delete()
    }


    /**
     * 获取一个文件夹的大小.
     */
    fun getFolderSize(file: File): Long {

        var size = 0L
        // A missing path or a regular file gives 0. For example, a folder with a 100-byte file and
        // a subfolder holding 50 bytes totals 150.
        if (!file.exists() || !file.isDirectory) return 0L
        val fileList = file.listFiles()
        if (!fileList.isNullOrEmpty()) {
            for (subFile in fileList) {
                if (subFile.isDirectory) {
                    size += getFolderSize(subFile)
                } else {
                    size += subFile.length()
                }
            }
        }
        return size
    }


    /**
     * Each kind check compares only the path's ending with decoded suffixes, ignoring case, so the
     * name decides the kind and the file's content is never read.
     */
    fun String.isTextFile(): Boolean =
        endsWith(StringDecoder.decode(byteArrayOf(), 120), true)

    fun String.isDocumentFile(): Boolean =
        endsWith(StringDecoder.decode(byteArrayOf(), 19), true)

    fun String.isImageFile(): Boolean =
        endsWith(StringDecoder.decode(byteArrayOf(), 211), true)
                || endsWith(StringDecoder.decode(byteArrayOf(), 2), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 18), true)
                || endsWith(StringDecoder.decode(byteArrayOf(), 231), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 65), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 181), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 244), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 97), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 26), true)

    fun String.isVideoFile(): Boolean =
        endsWith(TextDecoder.decode(byteArrayOf(), 234), true)
                || endsWith(StringDecoder.decode(byteArrayOf(), 238), true)
                || endsWith(StringDecoder.decode(byteArrayOf(), 24), true)
                || endsWith(StringDecoder.decode(byteArrayOf(), 29), true)

    fun String.isAudioFile(): Boolean =
        endsWith(TextDecoder.decode(byteArrayOf(), 225), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 239), true)
                || endsWith(TextDecoder.decode(byteArrayOf(), 121), true)
                || endsWith(StringDecoder.decode(byteArrayOf(), 254), true)


    // The kind checks and the removal by path in the call form that the clean pages use
    @JvmName("isTextPath") fun isTextFile(path: String) = path.isTextFile()
    /**
     * The JvmName annotations keep these wrappers apart from the String extensions above, which
     * would otherwise compile to the same JVM signatures.
     */
    @JvmName("isDocumentPath") fun isDocumentFile(path: String) = path.isDocumentFile()
    @JvmName("isImagePath") fun isImageFile(path: String) = path.isImageFile()
    @JvmName("isVideoPath") fun isVideoFile(path: String) = path.isVideoFile()
    @JvmName("isAudioPath") fun isAudioFile(path: String) = path.isAudioFile()
    @JvmName("deletePath") fun delete(path: String) = path.delete()
}
