/*
 * Reloads the page in the host NewsDetailActivity's WebView when clicked. It asks the activity's
 * WebPageViewModel to load a URL into the binding's webView. The URL is the view model's
 * currentUrl if it has one, else the activity's url field.
 */
package app.web.binding;

import android.view.View;
import android.webkit.WebView;

import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import support.text.StringDecoder;

import app.main.feature.news.databinding.WebViewHolder;

import runtime.internal.ViewHelper.Preconditions;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    @Override
    public final void onClick(View view) {
        NewsDetailActivity newsDetailActivity = this.host;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, Base64Decoder.decodeWithKey(new byte[0], 233));
        WebPageViewModel webPageViewModel = (WebPageViewModel) newsDetailActivity.getViewModel();
        WebView webView = ((WebViewHolder) newsDetailActivity.getBinding()).webView;
        Preconditions.requireNotNullValue(webView, StringDecoder.decode(new byte[0], 24));
        String str = ((WebPageViewModel) newsDetailActivity.getViewModel()).currentUrl;
        // With no currentUrl recorded yet, the URL the activity was given is loaded instead, so a
        // click always has a URL to try.
        if (str == null) {
            str = newsDetailActivity.url;
        }
        // Loading goes through the view model rather than the WebView directly, so the view model
        // sees every reload.
        webPageViewModel.loadUrl(webView, str);
    }

    public ReloadClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
