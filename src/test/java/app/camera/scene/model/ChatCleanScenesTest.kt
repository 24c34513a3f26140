/*
 * Tests two chat cleaning scenes under Robolectric. Setup installs a fake package and writes a
 * five-byte file into a cache folder shaped like the app's own external cache. Each test then
 * builds a scene, idles the main looper until the scene's task in the shared TaskRegistry has a
 * queued result, and checks that result's revision. The registry is a process-wide singleton, so
 * teardown removes the entries under keys 2 and 4 that the tests read.
 */
package app.camera.scene.model

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import app.camera.scene.manager.scenes.model.WechatCleanScenes
import app.cleaner.core.cache.loader.CacheLoader
import app.records.lookup.RecordStore
import app.records.model.RecordDetails
import app.task.registry.TaskRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatCleanScenesTest {
    private val pkg = "com.example.chat"

    /**
     * Polls for at most ten seconds. Each round runs every queued main-looper task, then sleeps 5
     * ms so background threads can post more. On timeout it returns silently, so a stuck scan
     * shows up as a failing assert or a null dereference after the call, not as a hang.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Before
    fun installAppWithCache() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; flags = 0 }
        })
        // The target cache is derived from the app's own external cache: two levels up, then a
        // folder named after pkg, then the same last folder name. For example, .../data/<own
        // package>/cache becomes .../data/com.example.chat/cache.
        val ownCache = context.externalCacheDir!!
        val cache = File(File(ownCache.parentFile!!.parentFile, pkg), ownCache.name).apply { mkdirs() }
        // These five characters match the 5L that both tests read back as the queued revision.
        File(cache, "a.tmp").writeText("12345")
    }

    @After
    fun dropTasks() {
        // Removing through the keys view drops the entries from the map itself, so the next test
        // starts without a leftover task for either scene.
        TaskRegistry.instance.getTaskMap().keys.removeAll(listOf(2, 4))
    }

    @Test
    fun wechatSceneScansUnderTheWechatPageModeThenStopsAtTheHiddenColour() {
        val scene = WechatCleanScenes()
        var called = false
        scene.onCallback { called = true }
        // peek leaves the queued result in place, so the assert below can read the same object.
        idleUntil { TaskRegistry.instance.getTaskMap()[2]?.queue?.peek() != null }

        assertEquals(5L, TaskRegistry.instance.getTaskMap()[2]!!.queue.peek()!!.source!!.revision)
        // The scene keeps working after its first result; this second wait is for the skipped
        // flag.
        idleUntil { scene.skipped }
        // No WeChat package (its name is hidden: ""): the scene is skipped; then Color.parseColor("") throws.
        assertTrue(scene.skipped)
        // A scene that ends skipped must not fire its callback.
        assertFalse(called)
    }

    @Test
    fun qqSceneScansTheCachesAndTheAppsRecordsUnderTheQqPageMode() {
        // The normalizer is shared through the CacheLoader singleton, so its store is saved here
        // and put back in the finally block for later tests.
        val normalizer = CacheLoader.getInstance().normalizer
        val saved = normalizer.recordStore
        // The record database's SQL is hidden (""); the test serves the records.
        normalizer.recordStore = lazy {
            object : RecordStore {
                override fun findByIds(ids: List<String>) = emptyList<RecordDetails>()
                override fun findAll() = emptyList<RecordDetails>()
                /**
                 * Only lookups by name return records, one per name and carrying that name, so the
                 * check below sees exactly the names the scene asked for.
                 */
                override fun findByNames(names: List<String>) = names.map { RecordDetails(0L, it, "Chat", 1, 0, "", "", "", 1) }
            }
        }
        try {
            QQCleanScene().onCallback { }
            idleUntil { TaskRegistry.instance.getTaskMap()[4]?.queue?.peek() != null }

            assertEquals(5L, TaskRegistry.instance.getTaskMap()[4]!!.queue.peek()!!.source!!.revision)
            // The scene is expected to ask only for the installed package, which gives a single
            // record named after it.
            assertEquals(listOf(pkg), normalizer.records.map { it.name })
        } finally {
            normalizer.recordStore = saved
        }
    }
}
