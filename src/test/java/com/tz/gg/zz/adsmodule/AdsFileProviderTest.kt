/*
 * Checks the module's file provider. Acquiring its client makes Robolectric create it, and that
 * registers exactly one DownloadWatcher. A further register() on that watcher still leaves only
 * one receiver. The test then writes a file under filesDir/apk, turns it into a content URI
 * through FileProvider with the same authority, and reads the text back through the content
 * resolver.
 */
package com.tz.gg.zz.adsmodule

import android.app.Application
import androidx.core.content.FileProvider
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsFileProviderTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    // One test: FileProvider keeps its roots per authority for the whole process.
    @Test
    fun providerStartsTheDownloadWatcherOnceAndSharesAppFiles() {
        // Android creates the manifest's providers as the process starts; Robolectric on first use
        app.contentResolver.acquireContentProviderClient(AUTHORITY)!!.close()
        // Kept as a lambda so that each call reads the application's registered receivers afresh.
        val watchers = { shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is DownloadWatcher } }
        assertEquals(1, watchers().size)
        (watchers().first().broadcastReceiver as DownloadWatcher).register()
        // Still one: registering the watcher again adds no second receiver.
        assertEquals(1, watchers().size)

        // FileProvider throws IllegalArgumentException for a file outside its configured roots, so
        // this apk path lies inside one of them.
        val file = File(app.filesDir, "apk/ad.apk").apply { parentFile!!.mkdirs(); writeText("payload") }
        val uri = FileProvider.getUriForFile(app, AUTHORITY, file)
        assertEquals("content", uri.scheme)
        assertEquals("payload", app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }

    companion object {
        const val AUTHORITY = "net.sandroidtmr.tuvctsalgebra.ktt.adsfileprovider"
    }
}
