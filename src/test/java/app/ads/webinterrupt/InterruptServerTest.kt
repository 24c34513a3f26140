/*
 * Looks up the interrupt server through its ARouter path. An unknown page key gets the default
 * callback, while the embed page's key gets an EmbedPageHandler. Setting up a WebView registers an
 * EmbedAdDisplayAdapter as the "java_obj" JavaScript interface and injects script that calls
 * displayNativeAd. Calling that method with a position places an ad holder view inside the WebView
 * once the main looper runs.
 */
package app.ads.webinterrupt

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterruptServerTest {

    @Test
    fun theRoutedServerEmbedsAnAdHolderWhereThePageAsks() {
        val server = ARouter.getInstance().build("/pipeext/web/interrupt").navigation() as InterruptServerImpl
        assertTrue(server.getInterruptPage("other") is InterruptServerImpl.DefaultCallback)
        // the embed page's key is a hidden string: ""
        val handler = server.getInterruptPage("") as EmbedPageHandler

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        handler.setupWebView(activity, activity, webView)
        // The adapter is read back from the WebView's shadow; it is the same object the page's
        // script would call.
        val adapter = shadowOf(webView).getJavascriptInterface("java_obj") as EmbedAdDisplayAdapter
        assertTrue(handler.pageListener!!.jsCode.contains("displayNativeAd"))

        adapter.displayNativeAd("{\"top\":40,\"left\":0}")
        // The holder is only read after the looper is drained, since it is not in place before
        // then.
        shadowOf(Looper.getMainLooper()).idle()
        // the holder lies over the page with the side padding of an inner ad; the ad request went out for it
        val holder = adapter.adphHolderRef!!.get()!!
        assertEquals(webView, holder.parent)
        assertTrue(holder.paddingLeft > 0)
        // The height is compared in pixels: 250 dp times the display density, within one pixel for
        // rounding.
        assertEquals(250 * activity.resources.displayMetrics.density, holder.layoutParams.height.toFloat(), 1f)
    }
}
