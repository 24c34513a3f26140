/*
 * Covers three rules of the cleanup path. tryDelete on an item with a content URI goes through
 * that URI and fails when no provider answers, while an item with only a path is deleted from
 * disk. executeJunk does nothing while the task's busy flag is set. ApkScanner returns null for a
 * size of 0 or for an archive that does not exist.
 */
package app.cleanup

import android.net.Uri
import app.media.MediaItem
import app.media.apk.scan.ApkScanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkRulesTest {

    @Test
    fun itemWithADocumentUriIsDeletedThroughItAndFailsWithoutAProvider() {
        val file = File.createTempFile("doc", ".tmp")
        val task = CleanupTask(CleanupTask.Builder())
        val item = MediaItem(path = file.path, uri = Uri.parse("content://no.such.provider/document/1"))
        // No provider is registered for this authority under Robolectric, so the delete reports
        // false and the file stays.
        assertFalse(CleanupTask.tryDelete(task, item))
        assertTrue(file.exists())
        assertTrue(CleanupTask.tryDelete(task, MediaItem(path = file.path)))
        assertFalse(file.exists())
    }

    @Test
    fun executorSkipsWhileAnotherRunIsBusy() {
        val junk = File.createTempFile("junk", ".tmp")
        val source = object : app.offline.pages.base.PageTask() {
            override fun execute(collector: io.reactivex.rxjava3.functions.Consumer<app.media.MenuEntry>): Boolean {
                collector.accept(app.media.MenuEntry(children = listOf(MediaItem(path = junk.path))))
                return true
            }
            override fun clearCache(entry: app.media.MenuEntry) = true
        }
        val task = CleanupTask(CleanupTask.Builder().setEntries(listOf(source)))
        val deleted = mutableListOf<MediaItem>()
        // While busy is true the run returns without touching the file. Clearing the flag lets the
        // next run delete it and report it exactly once.
        task.busy.set(true)
        runBlocking { executeJunk(task) { deleted.add(it) }() }
        assertTrue(junk.exists())
        task.busy.set(false)
        runBlocking { executeJunk(task) { deleted.add(it) }() }
        assertFalse(junk.exists())
        assertTrue(deleted.size == 1)
    }

    @Test
    fun apkEntryNeedsASizeAndAReadableArchive() {
        val scanner = ApkScanner()
        // Each call breaks one condition: the first has size 0, the second a positive size but a
        // path to an archive that does not exist.
        assertNull(scanner.parseApkFile("a", 0L, "/sdcard/a.apk"))
        assertNull(scanner.parseApkFile("a", 10L, File(System.getProperty("java.io.tmpdir"), "missing-archive.apk").path))
    }
}
