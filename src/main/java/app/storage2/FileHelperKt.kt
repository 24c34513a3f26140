/*
 * Helpers for local file paths: they extract a file name from a path, find the shared DCIM folder,
 * and copy one file's bytes to another path, returning a Boolean for whether the copy succeeded.
 */
package app.storage2

import android.os.Environment
import android.util.Log
import app.text.cipher.StringDecoder
import codec.text.TextDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.max

/**
 * 获取文件名称
 */
fun getFileName(path: String): String = path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)


/*
dcim
*/
fun getDcimPath(): String {
    val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    return file.absolutePath
}

/**
 * 复制文件
 * 读取inPath,向outPath写入
 *
 *
 * 采用InputStream和OutputStream文件流操作形式
 *
 *
 * @return boolean -------------------文件是否复制成功
 */
fun copyFile(inPath: String, outPath: String): Boolean {
    //文件流操作——读取、写入
    //向outPath写入
    try {
        val file = File(inPath)
        // A source that is missing, not a regular file or unreadable skips the copy and falls
        // through to return false.
        if (file.exists() && file.isFile && file.canRead()) {
            val `is` = FileInputStream(inPath)
            // Opening the output without append truncates any file already at outPath.
            val fs = FileOutputStream(outPath)
            val buffer = ByteArray(1024)
            while (true) {
                val n = `is`.read(buffer)
                // read returns -1 at end of stream, and only the n bytes just read are written, so
                // a last partial chunk such as 300 of 1024 bytes is not padded.
                if (-1 == n) break
                fs.write(buffer, 0, n)
            }
            //输入输出流必须关闭
            `is`.close()
            fs.flush()
            fs.close()
            return true
        }
    } catch (e: java.lang.Exception) {
        // Any exception during the copy is logged with its message, and the method then returns
        // false.
        Log.d(
            StringDecoder.decode(byteArrayOf(), 110), TextDecoder.decode(byteArrayOf(), 183) + e.message
        )
    }
    return false

}
