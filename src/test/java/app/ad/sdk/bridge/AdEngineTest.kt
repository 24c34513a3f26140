/*
 * Tests AdLoader against the slot list held by AdManagerProvider's manager. Each test installs its
 * own slots, loads or requests ads, and advances the Robolectric main looper so the loader's
 * posted callbacks arrive. The recorded statuses show the sequences the loader keeps: LOAD, then
 * LOAD_SUCCESS or ERROR, then LOAD_END. A session created by requestAd yields a controller that
 * reports EXPOSED on show and CLOSE on close. The slot list and filters are shared across tests,
 * so tearDown restores the original list and clears the filters.
 */
package app.ad.sdk.bridge

import ad.slot.AdResult
import android.os.Looper
import android.widget.FrameLayout
import app.ad.loader.AdLoader
import app.ad.loader.AdManagerProvider
import app.ad.status.AdRequest
import app.ad.status.AdSlot
import app.ad.status.AdSlotList
import app.common.ad.function.FilterFunction
import app.media.Consumer
import app.ui.builder.ViewBuilder
import app.ui.container.impl.ViewGroupContainer
import app.cache.core.model.AdCacheManager
import com.vimedia.ad.common.ADManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdEngineTest {
    /**
     * Filled by the callback below; JUnit builds a new instance of the class for each test method,
     * so every test starts with an empty list.
     */
    private val seen = mutableListOf<AdStatus>()
    private val callback = Consumer<AdResult<AdRequest>> { seen.add(it.status) }

    private fun slots(vararg slot: AdSlot) {
        AdManagerProvider.manager().slotList = AdSlotList(slot.toList())
    }

    /**
     * 200 ms of looper time delivers the loader's posted load results here, far short of the
     * 30-second load timeout tested below.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Captured at construction, before any test replaces the list, so tearDown can put it back.
     */
    private val slotList = AdManagerProvider.manager().slotList

    @After
    fun tearDown() {
        AdManagerProvider.manager().filters.clear()
        AdManagerProvider.manager().slotList = slotList
    }

    @Test
    fun aLoadedAdIsReportedAndThenReadyToShow() {
        slots(AdSlot("plaque", "video", "p1"))

        // loadAd returns true once a load has started, but showAd stays false until idle()
        // delivers the load result.
        assertTrue(AdLoader.getInstance().loadAd("plaque", callback))
        assertFalse(AdLoader.getInstance().showAd("plaque"))
        idle()

        assertEquals(listOf(AdStatus.LOAD, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), seen)
        assertTrue(AdLoader.getInstance().showAd("plaque"))
    }

    @Test
    fun aSessionInAViewLoadsItsAdAndShowsIt() {
        slots(AdSlot("banner", "native", "b1"))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val container = ViewGroupContainer(parent)
        val builder = object : ViewBuilder {
            // The builder hands back the parent itself as the ad view, so show has a view to place
            // without inflating anything.
            override fun buildView(context: android.content.Context, parent: android.view.ViewGroup, slotInfo: ad.slot.AdSlotInfo) = parent
        }

        val controller = AdLoader.getInstance().requestAd(AdRequest("banner"), container, callback)
        idle()

        assertNotNull(controller)
        assertEquals(listOf(AdStatus.LOAD, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), seen)
        assertTrue(controller!!.show(container, builder, builder))
        controller.close()
        // drop(3) skips the three load statuses, leaving only what show and close reported.
        assertEquals(listOf(AdStatus.EXPOSED, AdStatus.CLOSE), seen.drop(3))
    }

    @Test
    fun aLoadTheSdkNeverAnswersFailsAfterThirtySeconds() {
        slots(AdSlot("slow", "video", "s9"))
        val cache = AdCacheManager.getInstance()
        // With the cache detached as load listener, no load result arrives, so only the timeout
        // can end the load. The finally block reattaches it because ADManager is a shared
        // singleton.
        ADManager.getInstance().setLoadListener(null)
        try {
            AdLoader.getInstance().loadAd("slow", callback)
            // At 29 seconds only LOAD has been seen; the extra second crosses the 30-second limit
            // and yields ERROR, then LOAD_END.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
            assertEquals(listOf(AdStatus.LOAD), seen)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf(AdStatus.LOAD, AdStatus.ERROR, AdStatus.LOAD_END), seen)
        } finally {
            ADManager.getInstance().setLoadListener(cache)
        }
    }

    @Test
    fun whileAPositionLoadsAPlainLoadIsRefusedAndASessionTakesTheLoadedAd() {
        slots(AdSlot("reward", "video", "r1"))
        val second = mutableListOf<AdStatus>()
        val session = mutableListOf<AdStatus>()
        val container = ViewGroupContainer(FrameLayout(RuntimeEnvironment.getApplication()))

        AdLoader.getInstance().loadAd("reward", callback)
        // A second plain load of a position that is already loading is refused with ERROR and no
        // LOAD_END, while the requestAd session receives the same load's full sequence.
        AdLoader.getInstance().loadAd("reward") { second.add(it.status) }
        AdLoader.getInstance().requestAd(AdRequest("reward"), container) { session.add(it.status) }
        idle()

        assertEquals(listOf(AdStatus.LOAD, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), seen)
        assertEquals(listOf(AdStatus.LOAD, AdStatus.ERROR), second)
        assertEquals(listOf(AdStatus.LOAD, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), session)
    }

    @Test
    fun unknownSlotsMissingPositionsAndFilteredSlotsFail() {
        slots(AdSlot("", "video", "e1"), AdSlot("blocked", "video", "x1"))

        // A name with no slot fails at once: loadAd returns false and ERROR arrives without LOAD.
        assertFalse(AdLoader.getInstance().loadAd("absent", callback))
        assertEquals(listOf(AdStatus.ERROR), seen)

        seen.clear()
        // A slot that exists starts a load (true, then LOAD), but its position yields ERROR, which
        // is still followed by LOAD_END.
        assertTrue(AdLoader.getInstance().loadAd("", callback))
        idle()
        assertEquals(listOf(AdStatus.LOAD, AdStatus.ERROR, AdStatus.LOAD_END), seen)

        seen.clear()
        // The filter returns true for the blocked slot; the loader then fails that slot after
        // LOAD, with no LOAD_END.
        AdManagerProvider.manager().setFilter(FilterFunction { slot -> (slot as AdSlot).name == "blocked" })
        assertTrue(AdLoader.getInstance().loadAd("blocked", callback))
        idle()
        assertEquals(listOf(AdStatus.LOAD, AdStatus.ERROR), seen)
    }

    @Test
    fun withoutSlotsNothingLoads() {
        // With no slot list at all, both load and show refuse; only the load reports ERROR, and
        // show reports nothing.
        AdManagerProvider.manager().slotList = null

        assertFalse(AdLoader.getInstance().loadAd("plaque", callback))
        assertFalse(AdLoader.getInstance().showAd("plaque"))
        assertEquals(listOf(AdStatus.ERROR), seen)
    }
}
