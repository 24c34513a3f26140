/*
 * Builds storage directory paths from FileManager's app directory, with AppProxy's package name as
 * the first level. Both getters join the path, pass it through StringBuilderDecoder, create that
 * directory if it is missing, then pass it through StringBuilderDecoder again before returning it.
 * Every read can therefore touch the file system.
 */
package app.storage2

import app.debug.cache.AppProxy
import app.strings.concat.core.StringBuilderDecoder
import text.decoding.StringDecoder
import java.io.File

/**
 * 文件工具类。
 *
 */
object StorageUtils {
    private val TAG = StringDecoder.decode(byteArrayOf(), 21)

    @JvmStatic
    val processDir: String
        /**
         * 获取文件存储路径
         * (一级目录：应用包名)
         */
        get() {
            val packageName: String = AppProxy.App.packageName
            val appPath: String = FileManager.appDirPath
            // When appDirPath is empty the builder starts from an empty string, not from the
            // package name alone. The directory created below is the result of appendDecoded, not
            // the raw join.
            val processDir: String = StringBuilderDecoder.appendDecoded(
                byteArrayOf(),
                90,
                StringBuilderDecoder.builderOf(
                    if (appPath.isNotEmpty()) {
                        appPath + File.separatorChar + packageName
                    } else {
                        ""
                    }
                )
            )
            val dir = File(processDir)
            // This runs on every read that finds the directory missing, and the path is returned
            // whether or not mkdirs succeeded.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return StringBuilderDecoder.appendDecodedText(
                byteArrayOf(),
                134,
                StringBuilderDecoder.builderOf(processDir)
            )
        }

    @JvmStatic
    val rootDir: String
        /**
         * 获取文件存储路径
         * (一级目录：应用包名)
         */
        get() {
            val packageName: String = AppProxy.App.packageName
            val appPath: String = FileManager.appDirPath
            // Unlike processDir, the join here ends with a separator. An empty appDirPath skips
            // StringBuilderDecoder at this step and yields an empty string.
            val rootDir: String = if (appPath.isNotEmpty()) {
                StringBuilderDecoder.appendDecodedText(
                    byteArrayOf(),
                    69,
                    StringBuilderDecoder.builderOf(appPath + File.separatorChar + packageName + File.separatorChar)
                )
            } else {
                ""
            }
            val dir = File(rootDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return StringBuilderDecoder.appendDecoded(
                byteArrayOf(),
                189,
                StringBuilderDecoder.builderOf(rootDir)
            )
        }
}
