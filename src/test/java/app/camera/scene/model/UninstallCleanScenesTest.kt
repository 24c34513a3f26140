package app.camera.scene.model

import android.os.Looper
import app.cleaner.core.cache.loader.CacheLoader
import app.records.lookup.RecordStore
import app.records.model.RecordDetails
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallCleanScenesTest {

    @Test
    fun theRefreshScansTheInstalledAppsThenGivesItsHintAndCallsBack() {
        // The record database's SQL is hidden (""); the test serves an empty one: no app has residue records.
        CacheLoader.getInstance().normalizer.recordStore = lazy {
            object : RecordStore {
                override fun findByIds(ids: List<String>) = emptyList<RecordDetails>()
                override fun findAll() = emptyList<RecordDetails>()
                override fun findByNames(names: List<String>) = emptyList<RecordDetails>()
            }
        }
        val scene = UninstallCleanScenes()
        val done = CountDownLatch(1)
        scene.onCallback { done.countDown() }
        var called = false
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done.await(20, TimeUnit.MILLISECONDS)) { called = true; break }
        }
        assertTrue(called)
        // no app residue found here: the hint gives a made-up size or count instead of nothing
        assertTrue(scene.config.hint.isNotEmpty())
    }
}
