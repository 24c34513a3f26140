package app.ad.callback

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDisplayHelperTest {

    @Test
    fun adsWithoutASlotListReportAnError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loaded = mutableListOf<AdStatus>()
        AdDisplayHelper.loadAd("slot", FrameLayout(activity), activity) { loaded += it }
        assertEquals(listOf(AdStatus.ERROR), loaded)

        // the open-ad dialog gives up on the hidden slot id (""), closes, and its result reaches the callback
        val shown = mutableListOf<AdStatus>()
        AdDisplayHelper.showAd("", activity.supportFragmentManager) { shown += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.ERROR), shown)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}
