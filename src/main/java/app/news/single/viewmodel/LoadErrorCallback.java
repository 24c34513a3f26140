/*
 * On retry from the error state, asks the news view model to load again with false and the
 * presenter's current tag value, passing null when no tag is set.
 */
package app.news.single.viewmodel;

import app.playback.model.TagPair;
import support.widget.state.listener.RetryListener;

public final class LoadErrorCallback implements RetryListener {
    public final AdBaseCallback presenter;

    @Override
    public final void onRetry() {
        AdBaseCallback presenter = this.presenter;
        AdBaseCallback.Companion companion = AdBaseCallback.Companion;
        NewsSingleViewModel viewModel = (NewsSingleViewModel) presenter.getViewModel();
        TagPair tagPair = presenter.tag;
        viewModel.loadNews(false, tagPair == null ? null : tagPair.getValue());
    }        public LoadErrorCallback(AdBaseCallback presenter) {
        this.presenter = presenter;
    }

}
