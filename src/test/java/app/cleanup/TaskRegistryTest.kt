/*
 * Registers a CleanupTask with priority 7 in the shared TaskRegistry and waits until its scan has
 * queued a result. It then dispatches a one-item list to priority 7 and waits for the listener.
 * Together the checks show that dispatchTo reaches the task by the builder's priority and that
 * cleaning deletes the dispatched file.
 */
package app.cleanup

import android.os.Looper
import app.media.MediaItem
import app.task.registry.TaskRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TaskRegistryTest {

    /**
     * Same ten-second poll as the scene tests: idle the main looper, sleep 5 ms, and give up
     * silently on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun registeredTaskScansThenCleansWhatIsDispatchedToIt() {
        var finished: Long? = null
        // The 7 set here is the key that dispatchTo uses below to find this task.
        val builder = CleanupTask.Builder().setPriority(7).setEntries(emptyList())
        builder.listener = object : CleanupTask.Callback2 {
            override fun onFinished(size: Long, items: MutableList<MediaItem>) {
                finished = size
            }
        }
        val task = CleanupTask(builder)
        TaskRegistry.instance.register(task)
        idleUntil { task.queue.peek() != null }
        assertNotNull(task.queue.peek()!!.source)

        val junk = File.createTempFile("junk", ".tmp").apply { writeText("x") }
        TaskRegistry.instance.dispatchTo(7, listOf(MediaItem(path = junk.path, size = 1L)))
        idleUntil { finished != null }

        assertFalse(junk.exists())
        // After cleaning, the queued result's limit reads 105.
        assertEquals(105, task.queue.peek()!!.limit)
    }
}
