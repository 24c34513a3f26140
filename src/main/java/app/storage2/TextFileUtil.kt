package app.storage2

import java.io.File

/** Reads and writes a whole text file (UTF-8) by its path. */
object TextFileUtil {

    /** The file's text, or null when it does not exist or cannot be read. */
    fun readText(path: String): String? {
        val file = File(path)
        if (!file.isFile) return null
        return try {
            file.readText()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Writes [text] as the file's whole content, making its folder; false when that fails. */
    fun writeText(path: String, text: String): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            file.writeText(text)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
