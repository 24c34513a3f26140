/*
 * Robolectric tests for the feed row binders and FeedTypeResolver. The show helper puts one entry
 * in a real RecyclerView inside a set-up activity, routes it to the binder under test, idles the
 * main looper until the row is laid out, and returns that row. The tests then check the row's
 * texts, cover placeholder, text size and click reporting. They also check how empty image slots
 * are hidden, and which binder class the resolver picks from the image count and a flag stored in
 * MMKV.
 */
package app.feed.adapter

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.list.ui.AdEvent
import app.feed.list.ui.CoverImage
import app.feed.list.ui.FeedViewIds
import app.feed.list.ui.ImageUrlBinder
import app.feed.list.ui.NewsItem
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedAdaptersTest {

    /**
     * A minimal entry with a fixed source and time. Each test supplies only the title and the
     * cover images.
     */
    private class Entry(
        override val title: String,
        override val images: List<CoverImage>
    ) : AdEvent("1") {
        override val from = "Daily"
        override val date = "09:30"
    }

    /**
     * Every click the binders report is collected here, so a test can check both which item was
     * reported and how many times.
     */
    private val clicked = mutableListOf<NewsItem>()
    private val listener = object : ItemClickListener {
        override fun onItemClick(item: NewsItem, view: View) {
            clicked += item
        }
    }

    /** Shows one entry in a list row of an activity and gives the row. */
    private fun show(binder: ItemViewBinder<*, *>, entry: AdEvent): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Registering the binder for Any sends every entry to the binder under test, whatever its
        // concrete class.
        @Suppress("UNCHECKED_CAST")
        list.adapter = MultiTypeAdapter(listOf(entry)).apply { register(Any::class.java, binder as ItemViewBinder<Any, *>) }
        activity.setContentView(list)
        // Idling runs the pending layout pass; without it getChildAt(0) would find no row yet.
        shadowOf(Looper.getMainLooper()).idle()
        return list.getChildAt(0)
    }

    @Test
    fun feedRowShowsTheEntryItsCoverAndReportsClicks() {
        // The cover URL names a file that is not there, so the cover never leaves its placeholder
        // during the test.
        val entry = Entry("Rain tomorrow", listOf(ImageUrlBinder("file:///missing.jpg")))
        val row = show(FeedAdapter(listener), entry)
        val title = row.findViewById<TextView>(FeedViewIds.title)
        assertEquals("Rain tomorrow", title.text.toString())
        assertEquals("Daily", row.findViewById<TextView>(FeedViewIds.from).text.toString())
        assertEquals("09:30", row.findViewById<TextView>(FeedViewIds.date).text.toString())
        // the cover goes through Glide, which shows its placeholder first
        val cover = row.findViewById<ImageView>(FeedViewIds.image1)
        assertEquals(0xfff2f2f2.toInt(), (cover.drawable as ColorDrawable).color)
        // texts follow the stored text scale (default level: 1.2 x)
        assertEquals(16f * 1.2f * row.resources.displayMetrics.scaledDensity, title.textSize, 0.5f)

        row.performClick()
        // single() fails unless exactly one click was reported, so the assertion also rules out a
        // click being reported twice.
        assertSame(entry, clicked.single())
    }

    @Test
    fun threeImageRowHidesTheSlotsWithoutImage() {
        // Two images for a row with three slots, so the first two slots are filled and the third
        // has nothing to show.
        val row = show(NewsFeedAdapter(listener), Entry("Two pictures", listOf(ImageUrlBinder(""), ImageUrlBinder(""))))
        assertEquals(View.VISIBLE, row.findViewById<View>(FeedViewIds.image2).visibility)
        // The empty slot is INVISIBLE rather than GONE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, row.findViewById<View>(FeedViewIds.image3).visibility)
    }

    @Test
    fun typeResolverPicksTheRowByImagesAndTheStoredLayoutFlag() {
        // Two images select the three-image row. A single image selects the plain row until the
        // stored flag switches it to the image row.
        assertEquals(NewsFeedAdapter::class, FeedTypeResolver.resolveViewType(Entry("a", listOf(ImageUrlBinder(""), ImageUrlBinder("")))))
        val single = Entry("b", listOf(ImageUrlBinder("")))
        assertEquals(FeedAdapter::class, FeedTypeResolver.resolveViewType(single))
        // the flag's key is a hidden string, which decodes to "" here
        MMKV.defaultMMKV().encode("", true)
        assertEquals(ImageFeedAdapter::class, FeedTypeResolver.resolveViewType(single))
    }
}
