package vendor.content.provider

import androidx.core.content.FileProvider

/** The program's file provider base: AndroidX's FileProvider, sharing the paths that its manifest entry names. */
open class BaseFileProvider : FileProvider()
