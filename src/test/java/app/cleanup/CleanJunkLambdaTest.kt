/*
 * Tests the lambda that deletes chosen junk items for a CleanupTask. A result is first queued with
 * enqueueAndPause. The lambda then runs on an IO coroutine while the test pumps the main looper.
 * The checks cover the files on disk, the listener's report, and how the queued category and
 * settings shrink. The second test runs the lambda on a task with nothing queued.
 */
package app.cleanup

import android.os.Looper
import app.media.ItemSection
import app.media.MediaItem
import app.media.MenuEntry
import app.media.QueueSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanJunkLambdaTest {

    @Test
    fun deletesTheJunkFilesAndReportsWhatWasCleaned() {
        val junk = File.createTempFile("junk", ".log").apply { writeText("12345") }
        val kept = File.createTempFile("kept", ".log").apply { writeText("123") }
        val junkItem = MediaItem(path = junk.path, size = 5L)
        val keptItem = MediaItem(path = kept.path, size = 3L)
        // A count of 8 is the sum 5 + 3 of the two children's sizes, and the settings revision of
        // 8 is the same total.
        val category = MenuEntry(count = 8L, children = mutableListOf(junkItem, keptItem))
        val settings = QueueSettings(source = ItemSection(revision = 8L, entries = mutableListOf(category)))

        var reported: Pair<Long, List<MediaItem>>? = null
        val builder = CleanupTask.Builder().setEntries(emptyList())
        builder.listener = object : CleanupTask.Callback2 {
            override fun onFinished(size: Long, items: MutableList<MediaItem>) {
                reported = size to items.toList()
            }
        }
        val task = CleanupTask(builder)
        CleanupTask.enqueueAndPause(task, settings)
        // Runs the main-thread work from enqueueAndPause so the task's queue holds the settings
        // before the lambda starts.
        shadowOf(Looper.getMainLooper()).idle()

        // The loop idles the main looper while polling, so any work the lambda posts to the main
        // thread still runs before the job counts as completed.
        val job = GlobalScope.launch(Dispatchers.IO) { CleanJunkLambda(task, listOf(junkItem)).invoke() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertFalse(junk.exists())
        assertTrue(kept.exists())
        assertEquals(5L to listOf(junkItem), reported)
        // Removing the 5-byte item leaves 8 - 5 = 3 in both the category count and the settings
        // revision.
        assertEquals(listOf(keptItem), category.children)
        assertEquals(3L, category.count)
        assertEquals(3L, settings.source!!.revision)
        // After cleaning, the queued result's limit reads 105, the same value TaskRegistryTest
        // expects.
        assertEquals(105, task.queue.peek()!!.limit)
        kept.delete()
    }

    @Test
    fun cleaningBeforeTheScanHasQueuedItsResultStillReports() {
        var reported: Long? = null
        val builder = CleanupTask.Builder().setEntries(emptyList())
        builder.listener = object : CleanupTask.Callback2 {
            override fun onFinished(size: Long, items: MutableList<MediaItem>) { reported = size }
        }
        // With no enqueueAndPause call the task's queue starts empty, yet the listener must still
        // be called, with size 0.
        val job = GlobalScope.launch(Dispatchers.IO) { CleanJunkLambda(CleanupTask(builder), emptyList()).invoke() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(0L, reported)
    }
}
