/*
 * Lists installed packages that lack the system flag and are not the running app, then looks up
 * stored records for their names. It groups those records per package and passes them to a stats
 * loader chosen by SDK level, which reports entries through the caller's Consumer. execute returns
 * false when no records match, so no loader is started. registry holds the loader from the latest
 * successful call. clearCache deletes the path of each child of a MenuEntry.
 */
package app.media.apk.scan

import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.cleaner.core.cache.loader.CacheLoader
import app.cache.sink.DocumentScanner
import app.cache.sink.LocalStorageStatsLoader
import app.cache.sink.StorageStatsLoader
import app.cleanup.AppGrouper
import app.offline.pages.base.PageTask
import app.media.MenuEntry
import app.storage2.FileManager
import app.platform.base.di.graph.holder.CacheViewModel
import app.protect.strings.codec.impl.TelreVex
import io.reactivex.rxjava3.functions.Consumer
import textcodec.runtime.ResourceStrings

class InstalledAppScanner : PageTask() {
    var registry: StorageStatsLoader? = null

    companion object {
        init {
            TelreVex.decrypt(byteArrayOf(), 171)
        }
    }

    override fun execute(cb: Consumer<MenuEntry>): Boolean {
        val context = CacheViewModel.baseAppComponent.context()
        val apps = mutableListOf<PackageInfo>()

        for (info in context.packageManager.getInstalledPackages(0)) {
            val applicationInfo = info?.applicationInfo
            // Only third-party apps other than this one (bit 1 is FLAG_SYSTEM)
            if (info != null
                && applicationInfo != null
                && info.packageName != context.packageName
                && 0 == applicationInfo.flags and 1
            ) {
                apps.add(info)
            }
        }

        Log.i(ResourceStrings.decode(byteArrayOf(), 6), ResourceStrings.decode(byteArrayOf(), 25) + apps.size)

        // Names are collected once and reused for both the record lookup and the grouping, so both
        // work from the same package list.
        val pkgNames = apps.map { it.packageName }
        val normalizer = CacheLoader.getInstance().normalizer
        val records = normalizer.recordStore.value.findByNames(pkgNames)
        // update runs before the empty check, so it also receives a null or empty lookup result.
        normalizer.update(records)
        Log.i(ResourceStrings.decode(byteArrayOf(), 217), ResourceStrings.decode(byteArrayOf(), 226) + records?.size)

        if (records.isNullOrEmpty()) {
            Log.e(TelreVex.decrypt(byteArrayOf(), 49), ResourceStrings.decode(byteArrayOf(), 117))
            return false
        }

        val packageToStores = AppGrouper.groupByPackage(pkgNames, records)

        // API 30+ needs a different stats loader
        val loader: StorageStatsLoader = if (Build.VERSION.SDK_INT >= 30) DocumentScanner() else LocalStorageStatsLoader()
        // Set before loadStats is called, and only on the path that starts loading.
        registry = loader
        loader.loadStats(packageToStores, callback = cb)

        return true
    }

    override fun clearCache(entry: MenuEntry): Boolean {
        try {
            val children = entry.children

            if (children != null) {
                for (child in children) {
                    // An exception from any child's delete ends the loop, so later children are
                    // skipped and false is returned.
                    with(FileManager) { child.path.delete() }
                }
            }

            // A null children list also counts as success.
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
