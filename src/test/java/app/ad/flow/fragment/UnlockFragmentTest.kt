/*
 * Drives UnlockFragment under Robolectric. A helper hosts a new instance in a fresh activity and
 * records every AdStatus its consumer receives. The tests check three things: an ad that cannot
 * load reports ERROR and finishes the activity, the close button reports CLOSE and finishes it,
 * and the flow id survives activity recreation. By the time the helper returns, the status list
 * already holds the load result.
 */
package app.ad.flow.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.media.Consumer
import app.unlock.databinding.UlLayoutUnlockTemp1Binding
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

    /**
     * Commits with commitNow and then drains the main looper, so the fragment's view exists and
     * any posted ad callbacks have run before the caller asserts.
     */
    private fun open(statuses: MutableList<AdStatus>): Pair<AppCompatActivity, UnlockFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UnlockFragment.newInstance("unlock", Consumer { statuses.add(it) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun adThatCannotLoadEndsTheUnlockScreen() {
        val statuses = mutableListOf<AdStatus>()
        val (activity, _) = open(statuses)

        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeButtonReportsCloseAndEndsTheScreen() {
        val statuses = mutableListOf<AdStatus>()
        val (activity, fragment) = open(statuses)
        // Drops the ERROR that the failed load reported during open, so only what the click
        // produces is compared.
        statuses.clear()

        (fragment.binding as UlLayoutUnlockTemp1Binding).closeButton.performClick()

        assertEquals(listOf(AdStatus.CLOSE), statuses)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedScreenLoadsTheSameAd() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = UnlockFragment.newInstance("unlock", Consumer { })
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // recreate() destroys the activity and builds a new one from saved state, so the fragment
        // found afterwards is a restored instance that must carry the same flowId.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<UnlockFragment>().single()
        assertEquals("unlock", restored.flowId)
    }
}
