/*
 * Shows or hides the error view of the host NewsDetailActivity each time an observed Boolean
 * changes. The emitted value goes through StringBuilderDecoder.checkFlag, and the result chooses
 * between GONE and VISIBLE on errorBinding.errorView.
 */
package app.web.binding;

import android.view.View;
import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import support.lifecycle.Observer;

import app.api.base.binding.BindingActivity;
import app.main.feature.news.databinding.WebViewHolder;
import app.text.builder.ByteTextBuilder.StringBuilderDecoder;

import runtime.internal.ViewHelper.Preconditions;

public final class InverseVisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity newsDetailActivity = this.host;
        Boolean bool = (Boolean) obj;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, Base64Decoder.decodeWithKey(new byte[0], 189));
        // A true result hides the error view and takes it out of the layout; a false one shows it.
        if (StringBuilderDecoder.checkFlag(new byte[0], 37, bool)) {
            ((WebViewHolder) newsDetailActivity.getBinding()).errorBinding.errorView.setVisibility(View.GONE);
        } else {
            ((WebViewHolder) newsDetailActivity.getBinding()).errorBinding.errorView.setVisibility(View.VISIBLE);
        }
    }

    public InverseVisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
