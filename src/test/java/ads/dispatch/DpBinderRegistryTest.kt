/*
 * Checks the rows DpBinderRegistry sets up for the "news" list. Each item gets a row chosen by its
 * type and its tag count. Tapping an ad row of type 4 marks its item live and hides its thumbnail.
 * moveTypeOneToFront puts type-1 items first.
 */
package ads.dispatch

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.playback.model.MediaInfo
import com.drakeet.multitype.MultiTypeAdapter
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DpBinderRegistryTest {

    /**
     * Makes an item of the given type with that many empty tags; its duration text,
     * "t<type>/<tags>", tells the rows apart.
     */
    private fun media(type: Int, tags: Int) = MediaInfo().apply {
        this.type = type
        duration = "t$type/$tags"
        this.tags = List(tags) { "" }
    }

    /**
     * Measures the list and lays it out at a fixed 1080×4000, so its rows exist as children to
     * inspect.
     */
    private fun layout(list: RecyclerView) {
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly))
        list.layout(0, 0, 1080, 4000)
    }

    @Test
    fun newsItemsTakeTheirRowByTypeAndImagesAndATappedAdRowHides() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        DpBinderRegistry.setupAdapter(activity, adapter, "news")
        adapter.items = listOf(media(3, 1), media(4, 1), media(0, 3), media(0, 1), media(0, 0))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        layout(list)

        // One id per row, in item order. Each row must contain the view that marks its kind, so
        // the type-3 row, the type-4 row and the three rows differing only by tag count are told
        // apart.
        val ids = listOf(R.id.duration_view, R.id.duration_text, R.id.image_container, R.id.cover_image, R.id.url_text)
        ids.forEachIndexed { i, id -> assertEquals(i.toString(), true, list.getChildAt(i).findViewById<android.view.View>(id) != null) }
        assertEquals("t3/1", list.getChildAt(0).findViewById<TextView>(R.id.duration_view).text)

        // the ad row (type 4) hides itself when tapped
        list.getChildAt(1).performClick()
        // Lays the list out again so the rebind after the tap shows in the row's views.
        layout(list)
        assertEquals(true, (adapter.items[1] as MediaInfo).live)
        assertEquals(android.view.View.GONE, list.getChildAt(1).findViewById<android.view.View>(R.id.thumbnail).visibility)
        // a type-1 item moves to the front
        val moved = DpBinderRegistry.moveTypeOneToFront(listOf(media(0, 0), media(1, 0)))
        assertEquals(listOf(1, 0), moved.map { it.type })
    }
}
