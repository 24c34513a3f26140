/*
 * Checks that NativeSimpleAdHolder puts the ad's media and texts into its binding, and hands the
 * views it binds to the callback in viewsByContainer once, as a list of four.
 */
package ads.render

import ad.slot.AdSlotInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.media.FragmentCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeViewHolderTest {

    @Test
    fun builtViewCarriesTheAdAndHandsItsViewsToTheSdk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // The parent is set as the content, so the built view sits in a window.
        activity.setContentView(parent)
        val media = View(activity)
        val info = AdSlotInfo("Title", "Body", "Subtitle", media, 1, null, "", "", null)
        val bound = mutableListOf<List<View>>()
        // Records each list of views given to the SDK callback; the container argument is not
        // checked.
        info.viewsByContainer = object : FragmentCallback<ViewGroup, List<View>> {
            override fun accept(first: ViewGroup, second: List<View>) {
                bound.add(second)
            }
        }
        val holder = NativeSimpleAdHolder()

        holder.buildView(activity, parent, info)

        assertSame(holder.binding.mediaContainer, media.parent)
        assertEquals("Title", holder.binding.titleView.text.toString())
        assertEquals("Subtitle", holder.binding.subtitleView.text.toString())
        assertEquals(1, bound.size)
        assertEquals(4, bound[0].size)
    }
}
