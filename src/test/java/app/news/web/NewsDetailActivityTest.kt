package app.news.web

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.main.feature.news.databinding.WebViewHolder
import app.web.binding.PageWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {

    @Test
    fun theNewsPageLoadsItsAddressAndShowsTheLoadStateTheModelFollows() {
        // the extras' keys are hidden strings (""): the address is read under ""
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java)
            .putExtra("", "https://news.test/a")
        val page = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val binding = page.binding as WebViewHolder
        assertEquals("https://news.test/a", shadowOf(binding.webView).lastLoadedUrl)
        // the text size setting's default level is the middle one
        assertEquals(120, binding.webView.settings.textZoom)

        val client = binding.webView.webViewClient as PageWebViewClient
        client.onPageStarted(binding.webView, "https://news.test/a", null)
        shadowOf(page.mainLooper).idle()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.errorBinding.errorView.visibility)
        client.onPageFinished(binding.webView, "https://news.test/a")
        shadowOf(page.mainLooper).idle()
        assertEquals(View.GONE, binding.progressBar.visibility)

        // the back button closes the page when the web view has no history
        binding.retryButton.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageOpenedThroughItsLauncherClosesAndReportsItsEnd() {
        // all three extras go under the same hidden key (""): the channel type comes last, so no address is read
        var finished: Boolean? = null
        val context = RuntimeEnvironment.getApplication()
        NewsDetailActivity.startActivity(context, "https://news.test/b", "title", 0) { finished = it }
        val started = shadowOf(context).nextStartedActivity
        val controller = Robolectric.buildActivity(NewsDetailActivity::class.java, started).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(true, finished)
    }
}
