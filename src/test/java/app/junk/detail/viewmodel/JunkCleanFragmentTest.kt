package app.junk.detail.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View
import app.camera.scene.model.GarbageCleaningScene
import app.cleanup.CleanupTask
import app.common.util.SizeFormatter
import app.lib.common.core.data.cache.MemoryCache
import app.media.Consumer
import app.media.MediaItem
import app.scene.SceneActivity
import app.task.registry.TaskRegistry
import com.airbnb.lottie.LottieTask
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkCleanFragmentTest {

    @Test
    fun scene10ShowsTheCachedJunksSizeAndHandsItToTheCleanTask() {
        val app = RuntimeEnvironment.getApplication()
        // Lottie loads on a thread of its own, which could fail the hidden asset before the page listens: here the load
        // waits on the main looper, so its failure always comes when the run idles after the resume
        val lottieExecutor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
        val junk = File.createTempFile("junk", ".tmp").apply { writeText("12345") }
        // the junk detail page caches the checked files under a hidden key ("") before it starts scene 10
        MemoryCache.getInstance().put("", listOf(MediaItem(path = junk.path, size = 5L, offset = 1)))
        var cleaned: Long? = null
        val task = CleanupTask(CleanupTask.Builder().setPriority(1).setEntries(emptyList()).setListener(object : CleanupTask.Callback2 {
            override fun onFinished(size: Long, items: MutableList<MediaItem>) { cleaned = size }
        }))
        val scenes = ScenesManager.getInstance()
        val before = scenes.findScene(10)
        try {
            TaskRegistry.instance.register(task)
            scenes.register(GarbageCleaningScene())
            scenes.startScene(app, 10)
            val controller = Robolectric.buildActivity(SceneActivity::class.java, shadowOf(app).nextStartedActivity).create().start()
            shadowOf(Looper.getMainLooper()).idle()
            val page = controller.get().supportFragmentManager.fragments.filterIsInstance<JunkCleanFragment>().single()
            // shown, the page loads the junk, starts its opening, then stops at its tip's hidden colour ("")
            assertThrows(StringIndexOutOfBoundsException::class.java) { controller.resume() }
            assertEquals(SizeFormatter.formatSize(5), page.mBinding.junkSizeTv.text.toString())
            // the ad line, hidden when the ad went, shows again when one is loaded
            VisibilityObserver(page).run { onChanged(true); onChanged(false); onChanged(true) }
            assertEquals(View.VISIBLE, page.mBinding.overlayLayout.root.visibility)
            // the opening's animation asset is hidden too (""): Lottie reports it on the main thread, the run waits
            assertThrows(IllegalStateException::class.java) {
                repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
            }

            page.onSceneEnd(Consumer { })
            val end = System.currentTimeMillis() + 10_000
            while (cleaned == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(5)
            }
            // the task deletes the file handed to it (its own scan found nothing here to count it against)
            assertFalse(junk.exists())
        } finally {
            LottieTask.EXECUTOR = lottieExecutor
            MemoryCache.getInstance().entries.remove("")
            TaskRegistry.instance.getTaskMap().remove(1)
            if (before == null) (scenes.getSceneMap() as MutableMap).remove(10) else scenes.register(before)
        }
    }
}
