/*
 * Registers a scene with id 9001 in the ScenesManager singleton. It then renders one row keyed by
 * that id and one keyed by an unregistered id 9002, through the home and recommend menu binders.
 * The registered row takes its title from the scene's config and its icon from retryCount. The
 * unknown row has no icon, and both rows report their clicks.
 */
package app.cleanup.menu

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.menu.item.HomeMenuAdapter
import app.cleanup.menu.item.RecommendMenuAdapter
import app.pair.SceneItem
import app.pair.SceneItemRecord
import app.pair.SyncState
import app.scenes.guide.SceneBase
import app.ui.base.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuAdaptersTest {

    @Test
    fun menuRowsShowTheRegisteredSceneAndReportClicks() {
        // ScenesManager is shared, so the row with id 9001 resolves its title from this SceneItem.
        ScenesManager.getInstance().addScene(9001, object : SceneBase() {
            override fun createConfig() = SceneItem(9001, "Junk clean", "", "")
        })
        // retryCount holds a drawable id here, and the assert below finds the icon created from
        // it.
        val home = SyncState(9001).apply { retryCount = R.drawable.cleanup_icon_doc }
        val unknown = SceneItemRecord(9002)
        val clicked = mutableListOf<Any>()
        // A local generic helper that makes one listener per binder, each adding the clicked item
        // to the shared list.
        fun <T : Any> recorder() = object : BaseItemAdapter.OnItemClickListener<T> {
            override fun onItemClick(view: View?, position: Int, item: T) { clicked.add(item) }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                register(SyncState::class.java, HomeMenuAdapter().apply { onItemClickListener = recorder() })
                register(SceneItemRecord::class.java, RecommendMenuAdapter().apply { onItemClickListener = recorder() })
                items = listOf(home, unknown)
            }
        }
        activity.setContentView(list)
        // Measuring and laying out binds both rows, so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val first = list.getChildAt(0)
        assertEquals("Junk clean", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(R.drawable.cleanup_icon_doc,
            shadowOf(first.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId)
        // a scene that nothing registered shows the fallback title and no icon
        assertEquals(null, list.getChildAt(1).findViewById<ImageView>(R.id.iv_icon).drawable)
        first.performClick()
        list.getChildAt(1).performClick()
        assertEquals(listOf<Any>(home, unknown), clicked)
    }
}
