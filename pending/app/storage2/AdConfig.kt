/*
 * Reads and writes whole text files by path. writeText creates any missing folders and the file,
 * then overwrites it with UTF-8 bytes. readText also accepts a path that FileUtils.toFile maps to
 * an existing file, or, on API 29 and up, one a ContentResolver can open. It returns null for an
 * empty, absent or unreadable path. Failures inside the read and write blocks are printed and
 * turned into false or null.
 */
package app.storage2

import android.net.Uri
import android.os.Build
import app.logging.core.TaggedLogger
import app.text.cipher.Base64Decoder
import TelreVex.strings.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * 组件类型：object（AdConfig）。承接 [writeText]、[readText]。
 */
object AdConfig {

    /**
     * 将文本写入目标路径（会覆盖原文件内容）。
     *
     * @param path 目标路径。
     * @param txt 要写入的文本。
     * @return 写入成功返回 true；失败返回 false。
     */
    @JvmStatic
    fun writeText(path: String, txt: String): Boolean {
        TaggedLogger.debug(DocumentRecord, StringDecoder.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 42) + path)
        if (path.isEmpty()) {
            TaggedLogger.warn(DocumentRecord, StringDecoder.decode(byteArrayOf(), 232), Base64Decoder.decodeWithKey(byteArrayOf(), 204))
            return false
        }
        var outputStream: FileOutputStream? = null
        val file = File(path)
        var success = false

        try {
            // Folders are made only when the file is missing, and a mkdirs failure is ignored.
            // createNewFile then throws, and the call returns false.
            if (!file.exists()) {
                val parent = file.parentFile
                parent?.mkdirs()
                file.createNewFile()
            }

            // The append flag is false, so any earlier content is truncated.
            outputStream = FileOutputStream(file, false)
            outputStream.write(txt.toByteArray(Charsets.UTF_8))
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return success
    }

    /**
     * 读取目标路径文本内容。
     *
     * @param path 目标路径。
     * @return 返回文本内容；失败返回 null。
     */
    @JvmStatic
    fun readText(path: String): String? {
        var r: FileInputStream? = null
        TaggedLogger.debug(DocumentRecord, Base64Decoder.decodeWithKey(byteArrayOf(), 145), Base64Decoder.decodeWithKey(byteArrayOf(), 12) + path)
        if (path.isEmpty()) {
            TaggedLogger.warn(DocumentRecord, Base64Decoder.decodeWithKey(byteArrayOf(), 209), Base64Decoder.decodeWithKey(byteArrayOf(), 79))
            return null
        }
        val file = File(path)
        // The ContentResolver check runs only when FileUtils.toFile returns a non-null file that
        // does not exist.
        var isExists = file.exists()
        val ctx = AppContextHolder.getContext()
        if (!isExists) {
            val filePathFull = file.absolutePath
            var fakeFile: File?
            fakeFile = FileUtils.toFile(filePathFull)

            if (fakeFile != null) {
                if (fakeFile.exists()) {
                    isExists = true
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // 路径可能是内容 Uri，尝试通过 ContentResolver 打开以确认其存在
                    try {
                        val uri = Uri.parse(filePathFull)
                        // The descriptor is opened only to prove the Uri resolves and is closed at
                        // once; a FileNotFoundException leaves isExists false.
                        val descriptor = ctx.contentResolver.openAssetFileDescriptor(uri, Base64Decoder.decodeWithKey(byteArrayOf(), 150))
                        if (descriptor != null) {
                            try {
                                descriptor.close()
                            } catch (_: IOException) {
                            }

                            isExists = true
                        }
                    } catch (e: FileNotFoundException) {
                    }

                }
            }
        }

        if (!isExists) {
            TaggedLogger.warn(DocumentRecord, Base64Decoder.decodeWithKey(byteArrayOf(), 159), Base64Decoder.decodeWithKey(byteArrayOf(), 182))
            return null
        }

        var txt: String? = null

        try {
            // Only the plain File is checked here, so a path found through FileUtils.toFile is
            // still read through the ContentResolver. There, !! turns a null descriptor into an
            // exception caught below, and the result is null.
            r = if (file.exists()) FileInputStream(file) else ctx.contentResolver.openAssetFileDescriptor(Uri.parse(file.absolutePath), Base64Decoder.decodeWithKey(byteArrayOf(), 150))!!.createInputStream()
            // The buffer is sized from available() and filled by a single read, so the text is
            // whatever that one read returns.
            val b = ByteArray(r.available())
            r.read(b)

            txt = String(b, Charset.forName(Base64Decoder.decodeWithKey(byteArrayOf(), 242)))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                r?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return txt
    }
}
