/*
 * Checks RemoveQueueManager's queue. Enqueueing keeps only entries with an owner MediaItem, makes
 * the first current and leaves the rest pending, and a copy of the current item's file turns up
 * under the cache directory. The second test sets a current task by hand and feeds it activity
 * results, then checks that an item enqueued after them waits in pending.
 */
package gallery.removal.queue

import org.robolectric.RuntimeEnvironment
import app.gallery.model.MediaItem
import app.media.Consumer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import app.media.MediaItem as MediaEntry

@RunWith(RobolectricTestRunner::class)
class RemoveQueueManagerTest {

    @Test
    fun queueRunsTheFirstOwnedItemAndKeepsACopyOfItsFile() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val first = MediaItem(mediaId = 5, subtitle = photo.path, timestamp = 3)
        val second = MediaItem(mediaId = 6, subtitle = File(context.filesDir, "other.jpg").path)
        val manager = RemoveQueueManager()

        manager.enqueue(
            context,
            listOf(MediaEntry(owner = first), MediaEntry(title = "no album"), MediaEntry(owner = second)),
            Consumer<MediaItem?> { }
        )

        // items without an owner are skipped; one removal runs at a time
        assertEquals(first, manager.current?.data)
        assertEquals(listOf(second), manager.pending.map { it.data })
        val copy = File(context.cacheDir.absolutePath + photo.name)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to five seconds, since the copy may appear after enqueue
        // returns.
        while (!copy.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(copy.exists())
        assertArrayEquals(byteArrayOf(1, 2, 3), copy.readBytes())
    }

    @Test
    fun aRefusedRemovalWaitsForTheUsersAnswer() {
        val manager = RemoveQueueManager()
        val task = RemoveQueueManager.RemoveTask(MediaItem(mediaId = 7))
        val answers = ArrayList<Boolean>()
        task.callback = { answers.add(it) }
        manager.current = task

        // Canceled, then a different request code, then OK: the test expects only results for code
        // 100 to reach the callback, canceled as false and OK as true.
        manager.onActivityResult(100, android.app.Activity.RESULT_CANCELED)
        manager.onActivityResult(42, android.app.Activity.RESULT_OK)
        manager.onActivityResult(100, android.app.Activity.RESULT_OK)

        assertEquals(listOf(false, true), answers)

        // another item enqueued meanwhile waits its turn
        val next = MediaItem(mediaId = 8)
        manager.enqueue(RuntimeEnvironment.getApplication(), listOf(MediaEntry(owner = next)), Consumer<MediaItem?> { })
        // The results did not clear current, so the new item only joins pending.
        assertEquals(task, manager.current)
        assertEquals(listOf(next), manager.pending.map { it.data })
    }
}
