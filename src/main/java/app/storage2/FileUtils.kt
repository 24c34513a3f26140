/*
 * Deletes files and directory trees, picks a cache directory and hex-encodes a message digest of a
 * string. delete(path) turns the path into a File and hands it to delete(file), which sends
 * directories to deleteRecursively and removes plain files itself.
 */
package app.storage2

import android.content.Context
import codec.core.ByteTable
import text.decoding.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {

    /**
     * Null and empty paths both map to null, which delete(file) then reports as false.
     */
    fun toFile(path: String?): File? {
        if (path == null || path.isEmpty()) {
            return null
        }
        return File(path)
    }
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * Prefers the external cache and falls back to the internal cacheDir only when
     * externalCacheDir is null, as when external storage is unavailable.
     */
    fun getCacheDirectory(context: Context): File {
        var file =
            context.externalCacheDir
        if (file == null) file = context.cacheDir

        return file
    }

    /**
     * A missing directory counts as already deleted (true), and a plain file counts as failure
     * (false). Children are removed depth-first, and the first failure stops the walk, leaving the
     * remaining entries in place.
     */
    fun deleteRecursively(directory: File): Boolean {
        if (!directory.exists())
            return true
        if (!directory.isDirectory)
            return false

        // listFiles may return null on an I/O error. That case and an empty folder both go
        // straight to deleting the directory itself.
        val listFiles = directory.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file in listFiles) {
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) return false
                }
            }
        }

        return directory.delete()
    }

    /**
     * 计算摘要并转为十六进制字符串，为空或失败时返回原值
     * @param value String
     */
    fun hashHex(value: String): String {
        // Empty input is returned unchanged rather than hashed.
        if (value.isNullOrEmpty()) {
            return value
        }
        try {
            // The algorithm name is decoded at runtime. If the platform lacks it, getInstance
            // throws NoSuchAlgorithmException, which is caught so the input is returned.
            val messageDigest = MessageDigest.getInstance(
                StringDecoder.decode(
                    byteArrayOf(),
                    238
                )
            )
            val results = messageDigest.digest(value.toByteArray())
            val buffer = StringBuffer()
            for (result in results) {
                val table = ByteTable.TABLE
                // Masking with 0xff turns a signed byte such as -1 into 255, so toHexString gives
                // "ff" rather than "ffffffff".
                var temp = Integer.toHexString(result.toInt() and 0xff)
                // A one-digit result, such as 0x0a giving "a", gets a decoded prefix before it is
                // appended.
                if (temp.length == 1) {
                    temp = StringDecoder.decode(byteArrayOf(), 226) + temp
                }
                buffer.append(temp)
            }
            return buffer.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 安全删除文件。
     *
     * @param file
     * 待删除的文件。
     * @return 删除成功则返回`true`，否则返回`false`。
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            return FileUtils.deleteRecursively(file)
        }
        // A non-directory that does not exist counts as deleted. An existing entry that is neither
        // a file nor a directory returns false.
        return if (!file.exists()) {
            true
        } else (file.isFile && file.delete())
    }
}
