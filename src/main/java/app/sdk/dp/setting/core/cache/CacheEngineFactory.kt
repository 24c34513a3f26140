package app.sdk.dp.setting.core.cache

import app.storage2.AppContextHolder
import java.io.File

/** The cache that the content SDK's data is kept in: a folder of the app's cache. */
class CacheEngine(val dir: File) {
    val label: String get() = dir.path
}

object CacheEngineFactory {
    val current: CacheEngine by lazy { CacheEngine(File(AppContextHolder.context.cacheDir, "dp")) }
}
