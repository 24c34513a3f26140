package app.base.common.core.util.io.file

import java.io.File

/** The file at this path, or null when the path is null or empty. */
fun String?.toFileOrNull(): File? = if (isNullOrEmpty()) null else File(this)
