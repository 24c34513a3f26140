/*
 * Handles the result of a hot-list refresh and rebuilds the fragment's list from it. The refresh
 * spinner is stopped first. A failed result is logged with its message and code. A failure or an
 * empty list shows the empty text only when no rows are displayed yet. A non-empty result is
 * reordered by HotListSorter, the adapter is attached if missing, detail handles of the current
 * HotListItem rows are closed, and the new list is submitted. In every case the config's
 * LoadCallback, if set, is told whether the load succeeded.
 */
package app.news.hot.ui.listener;

import android.view.View;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.text.cipher.Base64Decoder;
import app.news.base.feed.detail.handle.DetailHandle;
import app.news.base.feed.hot.HotFeedLogger;
import app.news.base.feed.hot.model.HotItem;
import app.news.base.feed.hot.model.LoadCallback;
import app.news.base.feed.log.FeedLog;
import app.news.base.result.LoadResult;
import app.news.hot.ui.data.HotListSorter;
import app.news.hot.ui.databinding.HotListBinding;
import app.news.hot.ui.item.HotListItem;

/**
 *@Description  热搜数据刷新观察
 */
public final class HotRefreshObserver implements Observer<Object> {
    public final SceneViewModel fragment;

    public HotRefreshObserver(SceneViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SceneViewModel fragment = this.fragment;
        LoadResult loadResult = (LoadResult) obj;
        SceneViewModel.PreAppInstallFragment fragmentRef = SceneViewModel.fragmentRef;
        ((HotListBinding) fragment.getViewBinding()).refreshLayout.setRefreshing(false);
        if (!loadResult.isSuccess()) {
            FeedLog.log(HotFeedLogger.INSTANCE, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 240),
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 166) + loadResult.message + o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{},
                            207) + loadResult.code, (Throwable) null, 4, (Object) null);
            // Existing rows are kept on failure; the empty text appears only when there is nothing
            // else to show.
            if (fragment.getViewModel().items.isEmpty()) {
                ((HotListBinding) fragment.getViewBinding()).emptyView.emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            List<HotItem> hotList = (List<HotItem>) loadResult.value;
            boolean z = true;
            if (!(hotList == null || hotList.isEmpty())) {
                z = false;
            }
            if (z) {
                if (fragment.getViewModel().items.isEmpty()) {
                    ((HotListBinding) fragment.getViewBinding()).emptyView.emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                HotListSorter hotHolder = HotListSorter.instance;
                // The list returned by HotListSorter, not hotList, is what gets submitted below.
                List<HotItem> items = HotListSorter.moveTypeOneToFront(hotList);
                FeedLog.log(HotFeedLogger.INSTANCE, Base64Decoder.decodeWithKey(new byte[]{}, 194),
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 78), (Throwable) null, 4, (Object) null);
                // The view model serves as the adapter; this observer attaches it on the first
                // non-empty result and leaves an existing adapter in place.
                if (((HotListBinding) fragment.getViewBinding()).recyclerView.getAdapter() == null) {
                    ((HotListBinding) fragment.getViewBinding()).recyclerView.setAdapter(fragment.getViewModel());
                }
                // Detail handles of the old rows are closed before submitList replaces them; rows
                // that are not HotListItem or have no handle are skipped.
                Iterator it = fragment.getViewModel().items.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof HotListItem) {
                        DetailHandle closeable = ((HotListItem) next).detail;
                        if (closeable == null) {
                            continue;
                        } else {
                            closeable.close();
                        }
                    }
                }
                fragment.getViewModel().submitList(((ConfigSource) fragment.getConfig()).createList(true, items));
            }
        }
        // Runs after both branches, so the callback fires for failures and empty lists as well as
        // for successes.
        LoadCallback loadCallback = ((ConfigSource) fragment.getConfig()).callback;
        if (loadCallback != null) {
            loadCallback.onLoaded(loadResult.isSuccess());
        }
    }
}
