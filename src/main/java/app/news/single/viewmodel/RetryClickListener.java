/*
 * A click listener that reloads data through the presenter's loadData, the same call the
 * pull-to-refresh listener makes, ignoring which view was clicked.
 */
package app.news.single.viewmodel;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final AdBaseCallback presenter;

    @Override
    public final void onClick(View view) {
        AdBaseCallback presenter = this.presenter;
        AdBaseCallback.Companion companion = AdBaseCallback.Companion;
        presenter.loadData();
    }        public RetryClickListener(AdBaseCallback presenter) {
        this.presenter = presenter;
    }

}
