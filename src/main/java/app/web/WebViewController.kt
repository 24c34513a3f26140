/*
 * Holds a web screen's state as LiveData and wires a WebView to it. configure applies page
 * settings, picks one of two inner clients by ruData, and installs a chrome client that publishes
 * progress, runs a script at full progress and starts file picking. The clients turn page results
 * into loadingState and decide which link loads go ahead. setUrl and loadPendingUrl feed urlState
 * into the WebView.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import app.common.android.ui.context.activity.ActivityRouter
import app.core.platform.base.arch.component.AppComponentHolder
import app.core.platform.base.arch.state.UiState
import app.presentation.browser.navigation.UrlHandler
import app.text.builder.codec.ByteTextBuilder
import app.text.cipher.codec.data.ResourceStrings
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import androidx.lifecycle.MutableLiveData
import o0O0ooO0.oOoOo0oo.oO0O0o00

class WebViewController : ViewModel() {

    val loadingState = MutableLiveData<UiState<Boolean>>(UiState.Success(true))
    val urlState = MutableLiveData<UiState<String>>(UiState.Flagged(ResourceStrings.decode(byteArrayOf(), 165), null))
    /**
     * The chrome client sets Loading(n) below 100 percent and Success(100) at completion; for
     * example, 40 gives Loading(40).
     */
    val progressState = MutableLiveData<UiState<Int>>(UiState.Flagged(ResourceStrings.decode(byteArrayOf(), 158), null))

    /**
     * Schemes, compared in lowercase, that DefaultWebViewClient lets the WebView load itself.
     */
    val allowedSchemes: List<String> = listOf(*arrayOf<String>())

    /**
     * Kept from onShowFileChooser so the picked file URIs can be handed back to the page once the
     * chooser returns.
     */
    var fileCallback: android.webkit.ValueCallback<Array<Uri>>? = null
    val fileChooserRequestCode = 36865

    fun setUrl(url: String) {
        urlState.value = UiState.Success(url)
    }

    /**
     * Returns false when there is no history entry, so the caller can fall back to its own back
     * handling.
     */
    fun goBack(webView: WebView): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun loadPendingUrl(webView: WebView) {
        // getWebViewClient() доступен только с API 26
        if (Build.VERSION.SDK_INT >= 26) {
            val client = webView.webViewClient as? TrackingWebViewClient
            if (client != null) {
                // Resets hasError on the installed client before the reload; on lower API levels
                // or with other clients it stays as it was.
                client.hasError = 0
            }
        }
        // Loads nothing when urlState or its data is null; setUrl supplies the value loaded here.
        urlState.value?.data?.let { url ->
            webView.loadUrl(url)
        }
    }

    fun configure(webView: WebView, baseUrl: String?, callback: WebViewCallback?, ruData: Boolean) {
        val settings = webView.settings
        webView.settings.setBlockNetworkImage(false)
        
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // 2 is WebSettings.LOAD_NO_CACHE, so pages come from the network rather than the cache.
        settings.cacheMode = 2
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // With ruData, link loads are screened through UrlHandler; otherwise they are screened by
        // scheme alone.
        val client = if (ruData) InterceptingWebViewClient(callback) else DefaultWebViewClient(callback)
        webView.setWebViewClient(client)
        webView.setDownloadListener(DownloadHandler())

        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressState.value = UiState.Success(100)
                    if (!baseUrl.isNullOrEmpty()) {
                        // baseUrl is run unchanged when it already starts with the decoded prefix;
                        // otherwise ByteTextBuilder.concat builds the script from it.
                        val script = if (baseUrl.startsWith(ResourceStrings.decode(byteArrayOf(), 147))) {
                            baseUrl
                        } else {
                            ByteTextBuilder.concat(byteArrayOf(), 49, StringBuilder(), baseUrl)
                        }
                        webView.evaluateJavascript(script, EvalResultCallback<String>(this@WebViewController))
                    }
                } else {
                    progressState.value = UiState.Loading(newProgress)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                this@WebViewController.fileCallback = filePathCallback
                
                // Needs a non-null webView whose context resolves to an activity; otherwise a !!
                // throws.
                val activity = ActivityRouter.findActivity(webView!!.context!!, null, 1)!!
                val pickIntent = Intent(oO0O0o00.oo00Oo00(byteArrayOf(), 218)).apply {
                    addCategory(oO0O0o00.oo00Oo00(byteArrayOf(), 207))
                    type = oO0O0o00.oo00Oo00(byteArrayOf(), 150)
                }
                
                // If starting the chooser throws, a short toast is shown using the application
                // context instead.
                try {
                    activity.startActivityForResult(Intent.createChooser(pickIntent, ResourceStrings.decode(byteArrayOf(), 235)), fileChooserRequestCode)
                } catch (e: Exception) {
                    val context = AppComponentHolder.baseAppComponent.context()
                    Toast.makeText(context, ResourceStrings.decode(byteArrayOf(), 227), Toast.LENGTH_SHORT).show()
                }
                return true
            }
        })
    }

    inner class DefaultWebViewClient(callback: WebViewCallback?) : TrackingWebViewClient(callback) {
        /**
         * A failed page gives a Flagged state carrying true; a successful one gives Success(true).
         */
        override fun onPageStateChanged(view: WebView, url: String, failed: Boolean) {
            if (!failed) {
                loadingState.value = UiState.Success(true)
            } else {
                loadingState.value = UiState.Flagged(ResourceStrings.decode(byteArrayOf(), 25), true)
            }
        }

        /**
         * Returns true, which stops the load, for a null view or url or for a scheme not in
         * allowedSchemes. A URL without a scheme is let through.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                val scheme = Uri.parse(url).scheme
                return if (scheme != null) {
                    !allowedSchemes.contains(scheme.lowercase(Locale.getDefault()))
                } else false
            }
            return true
        }
    }

    inner class InterceptingWebViewClient(callback: WebViewCallback?) : TrackingWebViewClient(callback) {
        /**
         * Declared before urlHandler, which takes it as its consumer.
         */
        val interceptor = UrlInterceptor()
        val urlHandler = UrlHandler(interceptor)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                // Reset for each URL so an earlier decision cannot carry over; only accept sets it
                // again.
                interceptor.handled = false
                val result = urlHandler.classify(url)
                // Default handling applies only when classify returns non-zero and the interceptor
                // approved the URI; a result of 0 always cancels the load.
                if (result != 0 && interceptor.handled) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            return true
        }

        inner class UrlInterceptor : Consumer<Uri> {
            var handled = false
            override fun accept(uri: Uri) {
                handled = urlHandler.shouldHandle(uri)
            }
        }
    }
}
