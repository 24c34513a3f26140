/*
 * Observes list-change results and hands the received hot items to the fragment's view model. Each
 * LoadResult value is read as a list of HotItem and logged. A null or empty list sets the refresh
 * layout to NO_MORE. Otherwise the state goes back to NORMAL, and the items, built by
 * ConfigSource.createList with false, go to submit.
 */
package app.news.hot.ui.listener;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.lifecycle.Observer;

import java.util.List;

import app.text.cipher.Base64Decoder;
import app.news.base.feed.hot.HotFeedLogger;
import app.news.base.feed.hot.model.HotItem;
import app.news.base.feed.log.FeedLog;
import app.news.base.result.LoadResult;
import app.news.hot.ui.databinding.HotListBinding;

public final class HotListChangeObserver implements Observer<Object> {
    public final SceneViewModel fragment;

    public HotListChangeObserver(SceneViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SceneViewModel fragment = this.fragment;
        LoadResult loadResult = (LoadResult) obj;
        SceneViewModel.PreAppInstallFragment fragmentRef = SceneViewModel.fragmentRef;
        List<HotItem> hotList = (List<HotItem>) loadResult.value;
        boolean z = false;
        FeedLog.log(HotFeedLogger.INSTANCE, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 110),
                Base64Decoder.decodeWithKey(new byte[]{}, 19), (Throwable) null, 4, (Object) null);
        // Null and empty lists are treated alike, both meaning no further items.
        if (hotList == null || hotList.isEmpty()) {
            z = true;
        }
        if (z) {
            ((HotListBinding) fragment.getViewBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((HotListBinding) fragment.getViewBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // Unlike HotRefreshObserver, which replaces the list through submitList with
            // createList(true, ...), this path calls submit with false.
            fragment.getViewModel().submit(((ConfigSource) fragment.getConfig()).createList(false, hotList));
        }
    }
}
