/*
 * Connects the swipe-to-refresh gesture to the presenter: each pull calls the presenter's loadData
 * and does nothing else, and the listener holds only the presenter reference.
 */
package app.news.single.viewmodel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AdBaseCallback presenter;

    @Override
    public final void onRefresh() {
        AdBaseCallback presenter = this.presenter;
        AdBaseCallback.Companion companion = AdBaseCallback.Companion;
        presenter.loadData();
    }        public PullRefreshListener(AdBaseCallback presenter) {
        this.presenter = presenter;
    }

}
