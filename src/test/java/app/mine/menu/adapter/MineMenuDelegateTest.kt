/*
 * Checks two list delegates of the mine menu by laying out a real RecyclerView in a Robolectric
 * activity. The menu delegate should show the about icon for TabItem(5) and pass the row's
 * position and item to the click listener. The detail delegate should make the Label(1, null) row
 * 60 dp tall and the other row 48 dp. The list helper registers the delegates, sets the items, and
 * measures and lays out the view before any row is read.
 */
package app.mine.menu.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.session.parcel.Label
import app.session.parcel.TabItem
import app.ui.base.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineMenuDelegateTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Attaches, measures and lays out a 1080 × 1920 list, so the RecyclerView binds its rows right
     * away; without the layout pass getChildAt would find no children.
     */
    private fun list(register: MultiTypeAdapter.() -> Unit, items: List<Any>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        // register() runs on the new adapter before items are set, so every item class already has
        // a delegate when the rows are bound.
        adapter = MultiTypeAdapter().apply { register(); this.items = items }
        activity.setContentView(this)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aboutEntryShowsItsIconAndItsClickReachesTheListener() {
        val clicked = mutableListOf<Pair<Int, TabItem>>()
        val delegate = MineMenuDelegate().apply {
            onItemClickListener = object : BaseItemAdapter.OnItemClickListener<TabItem> {
                override fun onItemClick(view: View?, position: Int, item: TabItem) { clicked += position to item }
            }
        }
        // TabItem(5) comes second in the list, so its row is child 1 and its click should report
        // position 1.
        val about = TabItem(5)
        val rows = list({ register(TabItem::class.java, delegate) }, listOf(TabItem(4), about))

        val row = rows.getChildAt(1)
        // createdFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.mine_icon_about, shadowOf(row.findViewById<ImageView>(R.id.icon_image).drawable).createdFromResId)
        row.performClick()
        assertEquals(1, clicked.single().first)
        assertSame(about, clicked.single().second)
    }

    @Test
    fun avatarRowIsTallerThanOtherDetailRows() {
        val rows = list({ register(Label::class.java, MineDetailDelegate()) }, listOf(Label(1, null), Label(2, "a")))
        val density = activity.resources.displayMetrics.density
        // Converts dp to px with rounding as Android does: at density 2.0, 60 dp gives (120 +
        // 0.5).toInt() = 120 px.
        assertEquals((density * 60f + 0.5f).toInt(), rows.getChildAt(0).height)
        assertEquals((density * 48f + 0.5f).toInt(), rows.getChildAt(1).height)
    }
}
