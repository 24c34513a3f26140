/*
 * Shows one web page in a WebView built in code, using the url and title that newInstance puts in
 * the arguments. The title is set on the host activity once the view exists.
 */
package app.api.news.impl.ui.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** The hot-news page: the page at a hot item's address in a web view, its title on the screen. */
open class HotNewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        val url = arguments?.getString(ARG_URL).orEmpty()
        // An empty or absent url leaves the page blank.
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
        }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = arguments?.getString(ARG_TITLE)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        fun newInstance(title: String, url: String): HotNewsFragment = HotNewsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
            }
        }
    }
}
