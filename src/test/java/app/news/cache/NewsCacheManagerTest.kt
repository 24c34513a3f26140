package app.news.cache

import ads.click.DocumentRecord
import android.os.Looper
import app.media.Consumer
import app.playback.model.MediaInfo
import app.playback.model.SessionState
import app.storage2.SharedPrefs
import app.ui.host.common.ValueRef
import app.ui.host.fragment.FragmentRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsCacheManagerTest {

    @Before
    fun clearPrefs() {
        SharedPrefs.prefs.edit().clear().commit()
    }

    // the manager is a process singleton: put back what it had before
    @After
    fun resetManager() {
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", null))
        DocumentRecord.newsCache.remove("")
        val manager = NewsCacheManager.instance
        for ((name, value) in listOf("cachedIndex" to -1, "tabItems" to null, "newsItems" to null, "cacheKey" to null)) {
            NewsCacheManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(manager, value)
        }
    }

    private fun load(): Boolean? {
        var result: Boolean? = null
        NewsCacheManager.instance.load(Consumer { result = it })
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) break
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun firstTabOfTheBaiduSourceIsCachedOnceWithinTheCooldown() {
        // a session whose state code is 1 reads the Baidu content feed (its SDK's stand-in gives one item)
        FragmentRouter.instance.pendingRequests.update(ValueRef(0, "", SessionState("", "feed-place")))
        assertEquals(true, load())
        assertEquals(1, runBlocking { NewsCacheManager.instance.cache(1, "") }!!.size)
        // the same source again within the cooldown is not reloaded
        assertEquals(false, load())
        // after the cooldown it is fetched again, not taken from the kept lists
        NewsCacheManager.instance.newsItems = listOf(MediaInfo(), MediaInfo())
        SharedPrefs.prefs.edit().clear().commit()
        assertEquals(true, load())
        assertEquals(1, NewsCacheManager.instance.newsItems!!.size)
    }

    @Test
    fun noSessionCachesNothing() {
        assertEquals(false, load())
    }
}
