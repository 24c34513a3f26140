package app.junk.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.junk.R
import app.pair.KeyValuePair
import app.pair.NamedCallback
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkListAdaptersTest {

    private fun show(adapter: MultiTypeAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun taskRowsShowTheirTitleAndRunState() {
        val steps = listOf(2, 3, 0).map { state -> NamedCallback("step $state") { true }.apply { generation = state } }
        val list = show(MultiTypeAdapter().apply {
            register(NamedCallback::class.java, TaskSceneAdapter())
            items = steps
        })
        val visible = (0..2).map { i ->
            val row = list.getChildAt(i)
            Triple(row.findViewById<TextView>(R.id.title).text.toString(),
                row.findViewById<View>(R.id.iconView).visibility, row.findViewById<View>(R.id.arrowView).visibility)
        }
        assertEquals(listOf(
            Triple("step 2", View.GONE, View.VISIBLE),
            Triple("step 3", View.VISIBLE, View.GONE),
            Triple("step 0", View.GONE, View.GONE)), visible)
    }

    @Test
    fun wifiDeviceRowShowsTheValue() {
        val list = show(MultiTypeAdapter().apply {
            register(KeyValuePair::class.java, WifiDeviceAdapter())
            items = listOf(KeyValuePair("ip", "192.0.2.7"))
        })
        assertEquals("192.0.2.7", list.getChildAt(0).findViewById<TextView>(net.sandroidtmr.tuvctsalgebra.ktt.R.id.text).text.toString())
    }
}
