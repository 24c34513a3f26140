package app.media.apk.scan

import android.content.pm.ApplicationInfo
import app.base.di.AppComponentHolder
import app.media.MediaItem
import app.media.MenuEntry
import app.offline.pages.base.PageTask
import app.storage2.FileManager
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * The cache junk of the installed apps: for each third-party app other than this one, its cache folder on shared
 * storage (beside this app's own, `externalCacheDir`), one entry per app whose cache holds anything.
 */
class InstalledAppsScanTask : PageTask() {

    override fun execute(collector: Consumer<MenuEntry>): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        val ownCache = context.externalCacheDir ?: return false
        val dataDir = ownCache.parentFile?.parentFile ?: return false
        val pm = context.packageManager
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            if (info.packageName == context.packageName || app.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            val cache = File(File(dataDir, info.packageName), ownCache.name)
            val size = FileManager.getFolderSize(cache)
            if (size <= 0) continue
            val label = app.loadLabel(pm).toString()
            val item = MediaItem(title = label, offset = 1, subtitle = info.packageName, size = size, path = cache.path)
            collector.accept(
                MenuEntry(type = 1, label = label, hint = info.packageName, icon = app.loadIcon(pm), count = size,
                    children = listOf(item))
            )
        }
        return true
    }

    override fun clearCache(entry: MenuEntry): Boolean {
        entry.children?.forEach { with(FileManager) { it.path.delete() } }
        return true
    }
}
