/*
 * Checks the point menu in two parts. The view model fills its public menu list after getMenuList,
 * which the test waits for by idling the main looper. The CleanupAdapter row shows an image and a
 * title and reports its fix button click with position and item.
 */
package app.cleanup.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.adapter.CleanupAdapter
import app.cleanup.ui.point.menu.PointViewModel
import app.pair.ContentType
import app.ui.base.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointListTest {

    @Test
    fun viewModelListsTheToolsThatNeedAttention() {
        val model = PointViewModel()
        model.getMenuList()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the looper and sleeping 5 ms, until the list has
        // been posted. On timeout the value stays null and the !! below throws.
        while (model.menuItemsPublic.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // no plugin is loaded and the permission is not granted: both entries are listed
        assertEquals(2, model.menuItemsPublic.value!!.size)
    }

    @Test
    fun adapterShowsEachEntryAndReportsClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built from an empty string, this entry still gets a drawable and an empty title from the
        // adapter.
        val entry = ContentType("")
        var clicked: Pair<Int, ContentType>? = null
        val adapter = MultiTypeAdapter().apply {
            register(ContentType::class.java, CleanupAdapter().apply {
                onItemClickListener = object : BaseItemAdapter.OnItemClickListener<ContentType> {
                    override fun onItemClick(view: View?, position: Int, item: ContentType) {
                        clicked = position to item
                    }
                }
            })
            items = listOf(entry)
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // The layout pass binds the single row so getChildAt(0) returns it.
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertNotNull(row.findViewById<ImageView>(R.id.image).drawable)
        assertEquals("", row.findViewById<TextView>(R.id.title).text.toString())
        // The click goes to fixit_btn, not the row, and reports position 0 and the same entry
        // instance.
        row.findViewById<View>(R.id.fixit_btn).performClick()
        assertEquals(0, clicked!!.first)
        assertSame(entry, clicked!!.second)
    }
}
