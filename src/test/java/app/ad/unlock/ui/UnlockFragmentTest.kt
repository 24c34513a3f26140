/*
 * Hosts UnlockFragment in a fresh activity and checks where ad results go. The fragment is built
 * by create with a title ad id, a text ad id and two consumers. The title ad's result goes to the
 * first consumer and finishes the activity, and the text ad's result goes to the second. The close
 * view reports CLOSE to the first consumer. Recreating the activity must restore both ad ids.
 */
package app.ad.unlock.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.media.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnlockFragmentTest {

    @Test
    fun failedAdsReachBothCallbacksAndTheCloseButtonReportsClose() {
        val statuses = mutableListOf<AdStatus>()
        val closes = mutableListOf<AdStatus>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Neither ad loads here, so each consumer receives exactly one ERROR.
        val fragment = UnlockFragment.create("title-ad", "text-ad", Consumer { statuses.add(it) }, Consumer { closes.add(it) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the title ad's result goes to the status callback and ends the screen; the text ad's to the close callback
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertEquals(listOf(AdStatus.ERROR), closes)
        assertTrue(activity.isFinishing)

        // Clicking close after the screen is already finishing still reports CLOSE, which is
        // appended after the earlier ERROR.
        fragment.binding.closeView.performClick()
        assertEquals(listOf(AdStatus.ERROR, AdStatus.CLOSE), statuses)
    }

    @Test
    fun aRecreatedScreenLoadsTheSameAds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = UnlockFragment.create("title-ad", "text-ad", Consumer { }, Consumer { })
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The restored fragment is a new instance rebuilt by the fragment manager, so title and
        // description must come back from saved state rather than from the create call.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<UnlockFragment>().single()
        assertEquals("title-ad" to "text-ad", restored.title to restored.description)
    }
}
