package app.h5.play

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.ad.status.AdSlotList
import app.tallara.TallaRaActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.libVigame.draw.WbTallaRa
import com.tz.gg.pipe.h5.H5Play
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5PlayLauncherTest {

    @After
    fun tearDown() {
        AdManagerProvider.manager().slotList = null
    }

    // MainActivity's H5 action asks ARouter for the /h5/play provider, whose canPlay opens the H5 page.
    @Test
    fun theH5RouteGivesTheLauncherWhichOpensThePage() {
        val context = RuntimeEnvironment.getApplication()
        val play = ARouter.getInstance().build("/h5/play").navigation() as H5Play

        assertTrue(play.canPlay(context))
        assertEquals(TallaRaActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    // The page opens the SDK's web page in its container; the SDK's questions are answered from the ad slot list,
    // a display change at the origin clears the page's overlays, and the SDK's close ends the page.
    @Test
    fun thePageAnswersTheSdkFromTheSlotListAndClosesOnRequest() {
        val activity = Robolectric.buildActivity(TallaRaActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = activity.findViewById<FrameLayout>(R.id.webViewContainer)
        val webView = container.getChildAt(0) as WebView
        val callback = TallaRaActivity.TallaRaCallback(activity, WbTallaRa(activity))

        assertFalse(callback.hasAd("slot"))
        AdManagerProvider.manager().slotList = AdSlotList(listOf(AdSlot("slot", "video", "full")))
        assertTrue(callback.hasAd("slot"))
        assertFalse(callback.hasAd("other"))

        webView.addView(FrameLayout(activity))
        callback.onDisplayChanged("page", 0, 0, 100, 100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, webView.childCount)

        callback.onClose()
        assertTrue(activity.isFinishing)
    }

    // With no ad slot list an ad load fails; the page hands the failure (1) back to the SDK, both for an ad the SDK
    // asks for and for the overlay it lays over the web page when the display moves.
    @Test
    fun failedAdLoadsAreReportedBackToTheSdk() {
        val activity = Robolectric.buildActivity(TallaRaActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<FrameLayout>(R.id.webViewContainer).getChildAt(0) as WebView
        val sdk = WbTallaRa(activity)
        val callback = TallaRaActivity.TallaRaCallback(activity, sdk)

        callback.onRequestAd("slot")
        callback.onDisplayChanged("page", 100, 50, 300, 200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, webView.childCount)
        assertEquals(listOf(Triple("", 1, "slot"), Triple("", 1, "page")), sdk.adResults)
    }
}
