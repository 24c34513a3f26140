/*
 * Tests the web module's screens and helpers. WebPageActivity finishes without a route and passes
 * file-chooser results back to the pending ValueCallback. Toolbar and embed fragments are titled
 * from their route arguments, and their back arrow finishes the host. WebFragment leaves on back
 * and destroys its WebView. The file also covers WebViewController's reload view and URL
 * interception, PageWebViewClient and ProgressChromeClient feeding WebPageViewModel, and downloads
 * handed to another activity.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.route.AppRouter
import app.core.ui.BaseActivity
import app.pipe.sense.web.databinding.WebLayoutBinding
import app.web.binding.DownloadStartListener
import app.web.binding.PageWebViewClient
import app.web.binding.ProgressChromeClient
import app.web.binding.WebPageViewModel
import app.web2.WebPageActivity
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.core.kit.base.arch.router.RouterCore
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.gg.pipe.web.EmbedWebFragment
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * A minimal BaseActivity whose content is a single FrameLayout with a generated id, used as
     * the container for web fragments.
     */
    class Host : BaseActivity() {
        override fun initContentView() {
            setContentView(FrameLayout(this).apply { id = View.generateViewId() })
        }
    }

    @After
    fun clearRoutes() {
        // RouterCore keeps a process-wide instance, and setting it to null after each test means
        // the next test starts without one.
        RouterCore.instance = null
    }

    @Test
    fun webPageWithoutRouteRequestCloses() {
        val page = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun fileChooserResultGoesToThePendingCallback() {
        val page = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
        val controller = ViewModelProvider(page, ViewModelProvider.NewInstanceFactory())[WebViewController::class.java]
        val webView = WebView(page)
        // configure installs the controller's clients on the new WebView, including the chrome
        // client read below.
        controller.configure(webView, null, null, false)
        val received = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { received += it }
        val chrome = shadowOf(webView).webChromeClient
        // Opening a chooser keeps the callback and starts an activity for result under the
        // controller's request code.
        chrome.onShowFileChooser(webView, callback, null)
        val chooser = shadowOf(page).peekNextStartedActivityForResult()
        assertEquals(controller.fileChooserRequestCode, chooser.requestCode)
        val picked = Uri.parse("content://files/1")
        // Feeding the result back through the shadow reaches the page, which passes the picked uri
        // to the kept callback as a one-element array.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), received.single())
        chrome.onShowFileChooser(webView, callback, null)
        // A cancel answers the pending callback with null, so it is not left waiting.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        assertEquals(null, received[1])
        // a chooser that answers OK without a file is answered like a cancel
        chrome.onShowFileChooser(webView, callback, null)
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        // drop(1) skips the first, successful answer; the cancel and the empty OK both delivered
        // null.
        assertEquals(listOf(null, null), received.drop(1))
    }

    @Test
    fun toolbarShowsTheRequestTitleAndItsArrowClosesThePage() {
        // Registers the route request that the toolbar fragment reads, whose group "News" becomes
        // the toolbar title.
        AppRouter.connect().register("", ArouterNavigator.RouteRequest("https://example.com/", group = "News"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as WebToolBarFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val toolbar = (fragment.binding as app.feature.module.web.databinding.WebToolbarBinding).toolbar
        assertEquals("News", toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(host.isFinishing)
    }

    // The embed page's inner page is built by a hidden route (""), which ARouter refuses: its toolbar comes first.
    @Test
    fun embedPageShowsItsRouteTitleAndItsArrowGoesBack() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/pipe/sense/web/embed").withString("title", "Help")
            .withString("webUrl", "https://example.com/help").navigation() as EmbedWebFragment
        // The fragment's view is built before the inner route fails, so the toolbar's title and
        // arrow are set even though the transaction throws.
        assertThrows(HandlerException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        assertEquals("Help", fragment.binding.toolBar.title)
        (0 until fragment.binding.toolBar.childCount).map { fragment.binding.toolBar.getChildAt(it) }
            .filterIsInstance<ImageButton>().single().performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun backWithoutWebHistoryLeavesThePage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The Host's FrameLayout is the content frame's first child, and its generated id serves
        // as the fragment container.
        val container = (host.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)).id
        host.supportFragmentManager.beginTransaction().add(container, WebFragment()).commitNow()
        // With no page loaded there is no web history, so back falls through to the activity,
        // which finishes.
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun closingThePageStopsAndDestroysItsWebView() {
        val page = Robolectric.buildActivity(Host::class.java).setup()
        val container = (page.get().findViewById<FrameLayout>(android.R.id.content).getChildAt(0)).id
        val fragment = WebFragment()
        page.get().supportFragmentManager.beginTransaction().add(container, fragment).commitNow()
        val webView = fragment.binding.webView
        page.destroy()
        // Destroying the activity must also destroy the fragment's WebView.
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    @Test
    fun failedLoadShowsReloadViewUntilThePageLoads() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val controller = WebViewController()
        val binding = WebLayoutBinding.inflate(host.layoutInflater, null, false)
        binding.lifecycleOwner = host
        binding.viewModel = controller
        // configure fills in the WebView's settings and installs a TrackingWebViewClient that
        // reports load results to the controller.
        controller.configure(binding.webView, null, null, false)
        // a secure page loads no plain HTTP parts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, binding.webView.settings.mixedContentMode)
        val client = shadowOf(binding.webView).webViewClient as TrackingWebViewClient
        // An error followed by a finished load leaves the reload view showing.
        client.onReceivedError(binding.webView, -2, "offline", "https://example.com/")
        client.onPageFinished(binding.webView, "https://example.com/")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.reloadView.visibility)
        // setUrl stores the address and loadPendingUrl loads it, and a finish with no new error
        // then hides the reload view.
        controller.setUrl("https://example.com/")
        controller.loadPendingUrl(binding.webView)
        assertEquals("https://example.com/", shadowOf(binding.webView).lastLoadedUrl)
        client.onPageFinished(binding.webView, "https://example.com/")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.reloadView.visibility)
    }

    @Test
    fun interceptingClientLoadsWebAddressesAndHoldsOtherSchemes() {
        val webView = WebView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val client = WebViewController().InterceptingWebViewClient(null)
        // false lets the WebView load an http(s) address itself, while a tel link and text with no
        // scheme are taken over (true). DefaultWebViewClient takes over even an https address.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/page"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "no scheme"))
        assertTrue(WebViewController().DefaultWebViewClient(null).shouldOverrideUrlLoading(webView, "https://example.com/"))
    }

    @Test
    fun pageClientsFollowThePageInItsViewModel() {
        val webView = WebView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val model = WebPageViewModel()
        webView.webViewClient = PageWebViewClient(model)
        webView.webChromeClient = ProgressChromeClient(model)
        val client = shadowOf(webView).webViewClient
        val url = "https://example.com/news/1"
        // loadUrl hands the address to the WebView, and by the time the client is asked to
        // override, currentUrl holds that address.
        model.loadUrl(webView, url)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        client.onPageStarted(webView, url, null)
        assertEquals(true, model.loading.value)
        assertEquals(true, model.pageStarted.value)
        assertFalse(client.shouldOverrideUrlLoading(webView, url))
        assertEquals(url, model.currentUrl)
        // Chrome progress 60 is copied unchanged into the progress LiveData.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 60)
        assertEquals(60, model.progress.value)
        client.onPageFinished(webView, url)
        assertEquals(false, model.loading.value)
    }

    @Test
    fun downloadIsHandedToAnotherApp() {
        // Only the URL is used here; the other strings are empty and the length is 10.
        DownloadStartListener.INSTANCE.onDownloadStart("https://example.com/a.apk", "", "", "", 10L)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("https://example.com/a.apk"), started.data)
        // Android requires FLAG_ACTIVITY_NEW_TASK for starts from a non-activity context, and this
        // check allows other flags to be set alongside it.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
