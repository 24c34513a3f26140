/*
 * Checks that the callback of the junk view model's first section row adds up an installed app's
 * cache bytes and fills the normalizer's records with that app's name. The test installs a package
 * through Robolectric's package manager, writes a five-byte file into a cache folder next to the
 * app's own, and sets the record store. Both steps must come before the callback runs, since the
 * scan reads them.
 */
package app.junk.detail.viewmodel

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import app.cleaner.core.cache.loader.CacheLoader
import app.records.lookup.RecordStore
import app.records.model.RecordDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    @Test
    fun scanRowTotalsTheInstalledAppsCachesAndLooksUpTheirRecords() {
        val context = RuntimeEnvironment.getApplication()
        val pkg = "com.example.game"
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; flags = 0 }
        })
        val ownCache = context.externalCacheDir!!
        // The app's own external cache sits at .../<own package>/<name>. Going up two levels and
        // back down into pkg, with the same last segment, gives the matching folder for the
        // installed package.
        val cache = File(File(ownCache.parentFile!!.parentFile, pkg), ownCache.name).apply { mkdirs() }
        // Five ASCII characters are five bytes, which is the 5L checked below.
        File(cache, "a.tmp").writeText("12345")
        // The record database's SQL is hidden (""); the test serves the records of the installed app.
        CacheLoader.getInstance().normalizer.recordStore = lazy {
            object : RecordStore {
                override fun findByIds(ids: List<String>) = emptyList<RecordDetails>()
                override fun findAll() = emptyList<RecordDetails>()
                override fun findByNames(names: List<String>) =
                    names.map { RecordDetails(0L, it, "Game", 1, 0, "", "", "", 1) }
            }
        }

        val viewModel = JunkViewModel()
        val scanRow = viewModel.buildSections().items.first()
        // callback is a suspend function, so runBlocking waits for the scan to finish before the
        // assertions run.
        runBlocking { scanRow.callback() }

        assertEquals(5L, viewModel.totalBytes)
        assertEquals(listOf(pkg), CacheLoader.getInstance().normalizer.records.map { it.name })
    }
}
