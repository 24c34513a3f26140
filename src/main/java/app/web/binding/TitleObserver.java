/*
 * Copies each non-null String emitted by an observed value into the titleView of the host
 * NewsDetailActivity's binding.
 */
package app.web.binding;

import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import support.lifecycle.Observer;

import app.api.base.binding.BindingActivity;
import app.main.feature.news.databinding.WebViewHolder;

import runtime.internal.ViewHelper.Preconditions;

public final class TitleObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity newsDetailActivity = this.host;
        String str = (String) obj;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, Base64Decoder.decodeWithKey(new byte[0], 226));
        // A null emission keeps whatever title is already shown, rather than clearing the title
        // view.
        if (str != null) {
            ((WebViewHolder) newsDetailActivity.getBinding()).titleView.setText(str);
        }
    }

    public TitleObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
