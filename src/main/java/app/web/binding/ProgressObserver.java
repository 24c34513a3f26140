/*
 * Mirrors an observed Integer into the progress bar of the host NewsDetailActivity. Each change
 * looks up the binding's progressBar again and sets its progress to the emitted value.
 */
package app.web.binding;

import android.widget.ProgressBar;

import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import support.lifecycle.Observer;
import support.text.StringDecoder;

import app.api.base.binding.BindingActivity;
import app.main.feature.news.databinding.WebViewHolder;

import runtime.internal.ViewHelper.Preconditions;

public final class ProgressObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity newsDetailActivity = this.host;
        Integer num = (Integer) obj;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, StringDecoder.decode(new byte[0], 87));
        // The binding must be a WebViewHolder; this cast ties the observer to that layout.
        ProgressBar progressBar = ((WebViewHolder) newsDetailActivity.getBinding()).progressBar;
        // A null value is rejected here, before the unboxing below could throw a
        // NullPointerException.
        Preconditions.requireNotNullValue(num, Base64Decoder.decodeWithKey(new byte[0], 94));
        // The value is passed as is, so it is read against the progress bar's own maximum.
        progressBar.setProgress(num.intValue());
    }

    public ProgressObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
