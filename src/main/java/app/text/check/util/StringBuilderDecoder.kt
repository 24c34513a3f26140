package app.text.check.util

import java.io.File

/** Checks on the paths that the media queries read. */
object StringBuilderDecoder {
    /** Whether [path] names a file that is there to be read. */
    @JvmStatic
    fun isValidPath(path: String): Boolean = File(path).isFile
}
