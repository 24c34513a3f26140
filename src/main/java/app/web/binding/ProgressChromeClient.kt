/*
 * Forwards each WebView loading progress value, from 0 to 100, into the view model's progress
 * list.
 */
package app.web.binding

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(val viewModel: WebPageViewModel) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.setValue(newProgress)
    }
}
