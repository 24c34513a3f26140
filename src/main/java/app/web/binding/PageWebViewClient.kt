/*
 * Reports a WebView's page lifecycle into a WebPageViewModel and sends some links out of the
 * WebView. A page start sets loading and pageStarted to true, a page finish clears loading and
 * publishes the page title, and a main-frame error sets pageStarted back to false. Links that
 * begin with either of two decoded prefixes load in place and are recorded as currentUrl; any
 * other link is handed to the system as an Intent.
 */
package app.web.binding

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.core.AdLog
import app.storage2.AppContextHolder
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.ui.host.fragment.LogTag

class PageWebViewClient(val viewModel: WebPageViewModel) : WebViewClient() {

    companion object {

        private val TAG = LogTag.instance
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AdLog.log(TAG, StringDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 174))
        viewModel.loading.setValue(false)
        view?.let { viewModel.title.setValue(it.title) }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AdLog.log(TAG, StringDecoder.decode(byteArrayOf(), 137), Base64Decoder.decode(byteArrayOf(), 103))
        viewModel.loading.setValue(true)
        viewModel.pageStarted.setValue(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The error code and description getters need API 23, so older devices skip this log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AdLog.log(
                TAG,
                StringDecoder.decode(byteArrayOf(), 210),
                "${StringDecoder.decode(byteArrayOf(), 77)}${error?.errorCode} ${error?.description}"
            )
        }
        // Failures of subresources such as images leave pageStarted unchanged.
        if (request?.isForMainFrame == true) {
            viewModel.pageStarted.setValue(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        AdLog.log(TAG, StringDecoder.decode(byteArrayOf(), 211), "${Base64Decoder.decode(byteArrayOf(), 13)}$url")
        if (view == null || url == null) return super.shouldOverrideUrlLoading(view, url)
        return if (!url.startsWith(Base64Decoder.decode(byteArrayOf(), 142)) &&
            !url.startsWith(Base64Decoder.decode(byteArrayOf(), 15))
        ) {
            try {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 215), Uri.parse(url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The new-task flag lets the launch work from a context that is not an activity; a
                // failed launch, such as no app handling the URL, is only printed.
                AppContextHolder.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true stops the WebView from loading this URL itself.
            true
        } else {
            viewModel.currentUrl = url
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
