/*
 * Closes the host NewsDetailActivity when its view is clicked, after a null check on the held
 * activity.
 */
package app.web.binding;

import android.app.Activity;
import android.view.View;

import app.news.web.NewsDetailActivity;
import app.text.cipher.Base64Decoder;

import runtime.internal.ViewHelper.Preconditions;

public final class CloseClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    @Override
    public final void onClick(View view) {
        Activity activity = this.host;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(activity, Base64Decoder.decodeWithKey(new byte[0], 245));
        // Ends the host screen and hands control back to whatever started it.
        activity.finish();
    }

    public CloseClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
