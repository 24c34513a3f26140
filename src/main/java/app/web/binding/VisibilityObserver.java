/*
 * Shows the host NewsDetailActivity's progress bar while an observed Boolean is true and removes
 * it when false. The binding is looked up again on each change.
 */
package app.web.binding;

import android.view.View;
import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import support.lifecycle.Observer;

import app.api.base.binding.BindingActivity;
import app.main.feature.news.databinding.WebViewHolder;

import runtime.internal.ViewHelper.Preconditions;

public final class VisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity newsDetailActivity = this.host;
        Boolean bool = (Boolean) obj;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, Base64Decoder.decodeWithKey(new byte[0], 28));
        // A null value is rejected here, so the unboxing on the next line cannot throw a
        // NullPointerException.
        Preconditions.requireNotNullValue(bool, Base64Decoder.decodeWithKey(new byte[0], 55));
        // False uses GONE rather than INVISIBLE, so the hidden bar takes no room and the content
        // below moves up.
        if (bool.booleanValue()) {
            ((WebViewHolder) newsDetailActivity.getBinding()).progressBar.setVisibility(View.VISIBLE);
        } else {
            ((WebViewHolder) newsDetailActivity.getBinding()).progressBar.setVisibility(View.GONE);
        }
    }

    public VisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
