/*
 * Shows a web page for a task inside a WebView that fills the fragment and finishes the host
 * activity when loading ends in a handled way. The fragment builds the WebView in
 * onCreateRootView, configures it in initLayout, and opens the task's URL in onActivityCreated.
 * Each URL load passes through FlowWebViewClient, whose resolver decides whether the WebView loads
 * the page itself. Otherwise the resolver's result code goes to closeCallback, which sends a
 * report and finishes the activity. pageInfo must be set before onActivityCreated, or the activity
 * finishes at once.
 */
package app.ads.fragment.loader

import ad.config.TaskInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ad.report.sender.ReportSender
import app.base.log.ErrorLogger
import app.core.base.BaseFragment
import app.media.Consumer
import app.text.cipher.StringDecoder
import app.text.cipher.Base64Decoder
import app.ui.host.AnimationHost
import app.web.DownloadHandler
import app.webkit.UrlResolver
import kotlinx.coroutines.launch

class WebViewFragment : BaseFragment() {

    lateinit var pageInfo: TaskInfo
    lateinit var webView: WebView
    var webViewClient: FlowWebViewClient? = null

    /**
     * Maps the resolver's code to the report value: 0 becomes 1, 2 becomes 3, and null or any
     * other code, such as 5, becomes 2.
     */
    val closeCallback = Consumer<Int> { integer ->
        ErrorLogger.tag(Base64Decoder.decodeWithKey(byteArrayOf(), 1))
            .log(StringDecoder.decodeString(byteArrayOf(), 167) + integer)
        val status = if (integer != null) {
            if (integer == 0) {
                1
            } else {
                if (integer == 2) {
                    3
                } else {
                    2
                }
            }
        } else {
            2
        }
        val reportSender = ReportSender(pageInfo)
        // The mapped value is stored in retryCount before run(), so the report carries it, and the
        // host activity is finished afterwards.
        reportSender.retryCount = status
        reportSender.run()
        (activity as? AnimationHost?)?.finish()
    }

    override fun initLayout() {
        // Initialize WebView settings
        val webSettings: WebSettings = webView.settings
        webView.settings.blockNetworkImage = false
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so each load goes to the network.
        webSettings.cacheMode = 2
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webViewClient = FlowWebViewClient(closeCallback)
        // Set WebViewClient
        webView.setWebViewClient(webViewClient as FlowWebViewClient)

        // Set WebChromeClient
        webView.setWebChromeClient(WebChromeClient())

        // Set DownloadListener
        webView.setDownloadListener(DownloadHandler())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without pageInfo there is no URL to open, so the activity finishes before the WebView is
        // used.
        if (!this::pageInfo.isInitialized) {
            (activity as? AnimationHost?)?.finish()
            return
        }
        // Load initial URL
        val url = pageInfo.url
        // A URL that Uri.parse rejects is passed as null, and a missing client counts as false.
        val overrideUrl: Boolean = webViewClient?.urlResolver?.canHandle(
            try {
                Uri.parse(url)
            } catch (e: Exception) {
                null
            }
        ) ?: false
        // A URL the resolver can handle is loaded directly; any other URL goes through the
        // client's override logic in a coroutine, which may end the page through closeCallback.
        if (overrideUrl) {
            webView.loadUrl(url)
        } else {
            scope.launch {
                if (webViewClient == null) {
                    return@launch
                }
                webViewClient!!.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    override fun getLayoutRes(): Int {
        // No layout resource is used because onCreateRootView builds the root view in code.
        return 0
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Create WebView programmatically
        webView = WebView(requireContext())
        val webViewLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = webViewLayoutParams
        return webView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stop loading and destroy WebView
        if (this::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }


    /**
     * WebViewClient to handle navigation
     */
    class FlowWebViewClient(val statusCallback: Consumer<Int>) : WebViewClient() {

        /**
         * The acceptor reads urlResolver only inside accept, so it can be created before the
         * resolver it is handed to.
         */
        val uriAcceptor = UriAcceptor()
        val urlResolver = UrlResolver(uriAcceptor)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            ErrorLogger.tag(StringDecoder.decodeString(byteArrayOf(), 115))
                .log(StringDecoder.decodeString(byteArrayOf(), 86) + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            ErrorLogger.tag(StringDecoder.decodeString(byteArrayOf(), 172))
                .log(Base64Decoder.decodeWithKey(byteArrayOf(), 155) + request?.url?.toString())

            // This overload only logs and keeps the default handling; only the String overload
            // routes through the resolver.
            return super.shouldOverrideUrlLoading(view, request)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
            ErrorLogger.tag(Base64Decoder.decodeWithKey(byteArrayOf(), 58))
                .log(Base64Decoder.decodeWithKey(byteArrayOf(), 45) + s)
            // A null view or URL is treated as consumed, so nothing loads and no status is
            // reported.
            if (view == null || s == null) {
                return true
            }
            // The flag is reset before each resolve so that a result from an earlier URL cannot
            // count for this one.
            uriAcceptor.accepted = false
            val loading: Int = urlResolver.handleUrl(s)
            // The WebView keeps the load only when the resolver returns a nonzero code and passed
            // a Uri it can handle to the acceptor. Otherwise the code, for example 0, goes to
            // statusCallback, which maps it to 1 and finishes the activity.
            if (loading != 0 && uriAcceptor.accepted) {
                return super.shouldOverrideUrlLoading(view, s)
            }
            statusCallback.accept(loading)

            return true
        }

        inner class UriAcceptor : Consumer<Uri?> {
            var accepted: Boolean = false
            override fun accept(uri: Uri?) {
                // The flag holds the answer for the last Uri passed to the acceptor, so a later
                // call overwrites an earlier true.
                accepted = urlResolver.canHandle(uri)
            }
        }
    }

    companion object {
    }
}
