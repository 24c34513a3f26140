/*
 * Tests how ConfigSourceLambda turns the position list held on the ADConfig singleton into the ad
 * manager's slot list, and how a Tagged screen appearing then starts the preload of the slots
 * named in preloadNames. The positions and the manager's preload settings are process-wide state,
 * so tearDown resets them after each test. The second test checks that a position with any null
 * field is dropped, and that an empty list records a result with code 1 while the slot list stays
 * as it was.
 */
package ad.config.helper

import android.app.Activity
import android.os.Looper
import app.ad.loader.AdManagerProvider
import app.ad.preload.PreloadManager
import app.ad.status.AdSlot
import app.cache.core.model.AdCacheManager
import app.media.Tagged
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A bare activity marked Tagged, the kind of screen whose appearance starts the preload.
 */
class TaggedActivity : Activity(), Tagged

@RunWith(RobolectricTestRunner::class)
class ConfigHelperTest {
    private val manager = AdManagerProvider.manager()

    /**
     * Puts the given positions into o000O0; called with none, it stores an empty list, not null.
     */
    private fun positions(vararg p: ADConfig.ADPosition) {
        ADConfig.getInstance().o000O0 = ADConfig.ADPositionList().apply { addAll(p) }
    }

    /**
     * Resets the shared config and preload settings so the next test starts with no positions and
     * preload off.
     */
    @After
    fun tearDown() {
        ADConfig.getInstance().o000O0 = null
        manager.preloadEnabled = false
        manager.preloadNames.clear()
    }

    @Test
    fun theConfigFillsTheSlotListAndTheMainScreenStartsThePreload() {
        positions(ADConfig.ADPosition("splash", "video", "s1"), ADConfig.ADPosition("feed", "native", "f1"))
        manager.preloadEnabled = true
        manager.preloadNames.add("splash")

        // the slot list comes in; no tagged screen yet, so nothing is preloaded
        assertNull(runBlocking { ConfigSourceLambda() })
        assertEquals(listOf(AdSlot("splash", "video", "s1"), AdSlot("feed", "native", "f1")), manager.slotList!!.slots)

        // the tracker (registered at the app's start) sees the tagged screen and starts the preload of the listed slot
        Robolectric.buildActivity(TaggedActivity::class.java).setup()
        // Runs the main looper 5.3 seconds ahead so work the tracker posted with a delay gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5300))

        assertTrue(AdCacheManager.getInstance().isADReady("splash"))
        assertFalse(AdCacheManager.getInstance().isADReady("feed"))
        assertTrue(PreloadManager.instance.isAdReady(AdSlot("splash", "video", "s1")))
    }

    @Test
    fun positionsWithoutAFieldAreSkippedAndAConfigWithoutPositionsKeepsTheSlotList() {
        positions(ADConfig.ADPosition("plaque", "video", "p1"), ADConfig.ADPosition(null, "video", "p2"),
            ADConfig.ADPosition("banner", null, "b1"), ADConfig.ADPosition("reward", "video", null))
        runBlocking { ConfigSourceLambda() }
        val list = manager.slotList
        assertEquals(listOf(AdSlot("plaque", "video", "p1")), list!!.slots)

        positions()
        runBlocking { ConfigSourceLambda() }
        val failed = AdManagerProvider.FlowStoreHolder.getInstance().slotListResult.get()!!
        assertEquals(1, failed.code)
        // the app's start loads the same config on a worker of its own, which may publish an equal list meanwhile
        assertEquals(list.slots, manager.slotList!!.slots)
    }
}
