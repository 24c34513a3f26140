/*
 * Builds a cleanup task at priority 2 from one fake page source, which reports a single 3-byte
 * temp file. The task is registered and TxCleanFragment is opened for that priority. The test
 * waits for the scan to fill the junk adapter, then clicks the junk title and runs scene 100's
 * finish callback, which deletes the chosen file. It checks that the content view shows, that the
 * default channel's offset is 3, and that the selection holds only that file's path.
 */
package com.vellafen.module.tx

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cleanup.CleanupTask
import app.media.MediaItem
import app.media.MenuEntry
import app.offline.pages.base.PageTask
import app.task.registry.TaskRegistry
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TxCleanFragmentTest {

    /**
     * Polls the condition for up to 10 s, idling the main looper every 5 ms so that results posted
     * from background work are delivered. On timeout it returns quietly and leaves failing to the
     * assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun pageListsTheScannedJunkAndItsCleanSceneDeletesTheChosenFiles() {
        val junk = File.createTempFile("wxjunk", ".tmp").apply { writeText("123") }
        val source = object : PageTask() {
            override fun execute(collector: Consumer<MenuEntry>): Boolean {
                // One entry of type 1 holding one item: offset 1, size 3 bytes (the "123" written
                // above), at the temp file's path.
                collector.accept(MenuEntry(type = 1, count = 2_000_000L, children = mutableListOf(MediaItem(offset = 1, size = 3, path = junk.path))))
                return true
            }

            override fun clearCache(entry: MenuEntry) = true
        }
        val task = CleanupTask(CleanupTask.Builder().setPriority(2).setEntries(listOf(source)))
        // Keyed 2, the same priority set on the builder and passed to newInstance.
        TaskRegistry.instance.getTaskMap()[2] = task

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = TxCleanFragment.newInstance(2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The scan animation's name is never set (null): Lottie reports it failed.
        fragment.headerContainer.binding.lottieView.setFailureListener { }
        TaskRegistry.instance.register(task)
        idleUntil { fragment.junkContainer.junkAdapter.items.isNotEmpty() }

        assertEquals(View.VISIBLE, fragment.mBinding.contentView.visibility)
        assertEquals(1, fragment.junkContainer.junkAdapter.items.size)
        // The value 3 matches the item's size of 3, not its offset of 1.
        assertEquals(3L, fragment.mModel.defaultChannel.offset)

        // The title click starts the clean. Scene 100's finish callback is then run by hand, as
        // the scene itself would on finishing.
        fragment.junkContainer.binding.titleText.performClick()
        ScenesManager.getInstance().findScene(100)!!.getSceneInfo().onFinish!!.invoke()
        // Waits until the file is gone and the head of the task's queue has limit 105.
        idleUntil { !junk.exists() && task.queue.peek()?.limit == 105 }

        assertFalse(junk.exists())
        // The selection is exactly the one scanned item.
        assertEquals(listOf(junk.path), fragment.selected.map { it.path })
    }
}
