package app.base.log

import java.io.File
import java.io.FileFilter

/** Picks the xlog appender's log files (`*.xlog`). */
class LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".xlog")

    companion object {
        @JvmField
        val instance = LogFileFilter()
    }
}
