/*
 * On click, asks the host NewsDetailActivity to go back or finish, after checking that the held
 * activity is not null.
 */
package app.web.binding;

import android.view.View;

import app.news.web.NewsDetailActivity;

import support.text.StringDecoder;

import runtime.internal.ViewHelper.Preconditions;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    @Override
    public final void onClick(View view) {
        NewsDetailActivity newsDetailActivity = this.host;
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Preconditions.requireNotNullArgument(newsDetailActivity, StringDecoder.decode(new byte[0], 59));
        // The host decides which of the two happens; this listener only makes the request.
        newsDetailActivity.goBackOrFinish();
    }

    public RetryClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
