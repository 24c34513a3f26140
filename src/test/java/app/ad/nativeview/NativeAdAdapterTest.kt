/*
 * Checks how NativeAdAdapter binds an AdItem row. When the item holds no controller, binding
 * requests the item's ad and forwards each status to the consumer given at construction. When the
 * item already holds a ContainerController, binding uses it to show the ad in the row. The first
 * case relies on the request failing, which must leave item.holder null.
 */
package app.ad.nativeview

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.model.AdItem
import app.media.Consumer
import app.ui.builder.ViewBuilder
import app.ui.container.api.Container
import app.ui.container.api.ContainerController
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdAdapterTest {

    @Test
    fun boundItemRequestsItsAdAndPassesTheStatusOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus?>()
        val binder = NativeAdAdapter(activity, Consumer { statuses.add(it) })
        // The holder is created against a detached FrameLayout parent; only its views are needed
        // for binding.
        val holder = binder.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        val item = AdItem("native", null)

        binder.onBindViewHolder(holder, item)

        // without a loader implementation the request fails and no controller is kept
        assertEquals(listOf(AdStatus.ERROR), statuses)
        // A failed request must not leave a controller on the item, because a later bind would use
        // any stored controller to show an ad.
        assertNull(item.holder)
    }

    @Test
    fun reboundItemShowsItsLoadedAdInTheRow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binder = NativeAdAdapter(activity, Consumer { })
        val holder = binder.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        val calls = mutableListOf<String>()
        // A stub controller stands for an ad that has already loaded; it records which of its
        // methods the adapter calls.
        val item = AdItem("native", null).apply {
            this.holder = object : ContainerController {
                override fun show(container: Container, primaryBuilder: ViewBuilder, secondaryBuilder: ViewBuilder) = calls.add("show")
                override fun hide(container: Container, viewBuilder: ViewBuilder) = calls.add("hide")
                override fun close() {}
            }
        }

        binder.onBindViewHolder(holder, item)

        // Exactly one show call and no hide call are expected when an item that already holds its
        // controller is bound.
        assertEquals(listOf("show"), calls)
    }
}
