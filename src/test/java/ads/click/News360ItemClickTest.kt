/*
 * Checks the click path of a 360-source news item in a MultiTypeAdapter set up by
 * DpBinderRegistry. Tapping the item's url text opens NewsDetailActivity and calls onDisconnect on
 * the ServiceCallback registered for the list's category. Destroying that page then calls
 * onConnect with the same item.
 */
package ads.click

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ads.dispatch.DpBinderRegistry
import app.news.web.NewsDetailActivity
import app.playback.model.MediaInfo
import app.playback.model.ServiceCallback
import app.ui.host.fragment.FragmentRouter
import com.drakeet.multitype.MultiTypeAdapter
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class News360ItemClickTest {

    /**
     * FragmentRouter is a singleton, so the callback registered under "news" is removed after the
     * test.
     */
    @After
    fun tearDown() {
        FragmentRouter.instance.fragments.remove("news")
    }

    @Test
    fun aTappedNewsOpensTheNewsPageAndTheListsCallbackHearsOfItsStartAndEnd() {
        val calls = mutableListOf<Pair<String, Any?>>()
        // A dynamic proxy stands in for ServiceCallback: each call records the method name and its
        // second argument, the item, and returns null.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceCallback::class.java)) { _, m, args ->
            calls += m.name to args?.getOrNull(1)
            null
        } as ServiceCallback
        FragmentRouter.instance.registerFragment("news", callback)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // a news item of the 360 source, as it makes them, shown in the news list of category "news"
        val item = MediaInfo().apply { duration = "title"; source = "https://news.test/c" }
        // Gives the item News360Impl's NewsItemBinder as its elementGroup, as items of the 360
        // source carry.
        item.elementGroup = News360Impl.NewsItemBinder(item)
        val adapter = MultiTypeAdapter().also { DpBinderRegistry.setupAdapter(activity, it, "news") }
        adapter.items = listOf(item)
        // Creates and binds the row by hand, without a RecyclerView, so the click can go straight
        // to its view.
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        holder.itemView.findViewById<TextView>(R.id.url_text).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("onDisconnect" to item), calls)

        // the extras' keys are hidden strings (""), so the page reads no address and closes; its end is reported
        val page = Robolectric.buildActivity(NewsDetailActivity::class.java, started).setup()
        page.destroy()
        assertEquals(listOf("onDisconnect" to item, "onConnect" to item), calls)
    }
}
