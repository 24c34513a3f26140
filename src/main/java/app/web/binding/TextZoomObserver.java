/*
 * Applies the saved text scale to the host NewsDetailActivity's WebView each time the observed
 * value changes. The emitted value is ignored. Each change reads the level again from the
 * ScaleStore singleton, fetches the webView from the binding and its WebSettings, and maps the
 * level to a text zoom percentage. The store must already hold the level the user picked before
 * the observer fires.
 */
package app.web.binding;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import support.lifecycle.Observer;
import support.text.StringDecoder;
import app.store.scale.ScaleStore;

import app.api.base.binding.BindingActivity;
import app.main.feature.news.databinding.WebViewHolder;

import runtime.internal.ViewHelper.Preconditions;

public final class TextZoomObserver implements Observer {
    public final NewsDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity newsDetailActivity = this.activity;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, StringDecoder.decode(new byte[0], 99));
        // The level is read from the store, not from the emitted value, so any emission simply
        // triggers a refresh.
        ScaleStore textScaleStore = ScaleStore.Companion.getInstance();
        int level = textScaleStore.getScaleLevel();
        WebPageViewModel webPageViewModel = (WebPageViewModel) newsDetailActivity.getViewModel();
        WebView webView = ((WebViewHolder) newsDetailActivity.getBinding()).webView;
        Preconditions.requireNotNullValue(webView, StringDecoder.decode(new byte[0], 11));
        // A null view model throws NullPointerException here, before the WebView settings are
        // touched.
        Objects.requireNonNull(webPageViewModel);
        Preconditions.requireNotNullArgument(webView, Base64Decoder.decodeWithKey(new byte[0], 231));
        WebSettings settings = webView.getSettings();
        // A null WebSettings is rejected before setTextZoom is called on it.
        Preconditions.requireNotNullValue(settings, StringDecoder.decode(new byte[0], 186));
        // Level 1 -> 120%, level 2 -> 140%, anything else -> 100%
        settings.setTextZoom(level != 1 ? level != 2 ? 100 : 140 : 120);
    }

    public TextZoomObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }
}
