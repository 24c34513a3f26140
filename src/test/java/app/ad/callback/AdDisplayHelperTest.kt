package app.ad.callback

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.debug.cache.AppProxy
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDisplayHelperTest {

    @Test
    fun loadAndShowReportTheAdStatesToTheCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loaded = mutableListOf<AdStatus>()
        AdDisplayHelper.loadAd("slot", FrameLayout(activity), activity) { loaded += it }
        assertEquals(listOf(AdStatus.ERROR), loaded)

        // other tests may have started the app's init task (the main screen does): start from before it
        val started = AppProxy::class.java.getDeclaredField("started").apply { isAccessible = true }.get(AppProxy) as AtomicBoolean
        val before = started.getAndSet(false)
        // the open-ad dialog gives up on the hidden slot id (""), closes, and its result reaches the callback
        val shown = mutableListOf<AdStatus>()
        AdDisplayHelper.showAd("", activity.supportFragmentManager) { shown += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.ERROR), shown)
        assertEquals(0, activity.supportFragmentManager.fragments.size)

        // once the init task has started, reward and close are reported without a dialog
        AppProxy.startInitTask()
        shown.clear()
        AdDisplayHelper.showAd("", activity.supportFragmentManager) { shown += it }
        assertEquals(listOf(AdStatus.REWARD, AdStatus.CLOSE), shown)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
        started.set(before)
    }
}
