/*
 * Starts loading the next page of a RefreshRecyclerView when scrolling comes to rest. It reads the
 * hasMore and refreshing flags that RefreshListener sets, along with loadingMore and the adapter's
 * loadMoreEnabled.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

public class RefreshScrollListener extends RecyclerView.OnScrollListener {

    public final RefreshRecyclerView recyclerView;

    public RefreshScrollListener(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 监听滚动状态，滚动停止时加载下一页
     *
     * @param recyclerView RecyclerView
     * @param newState     滚动状态
     **/
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0: 静止状态
        if (newState != 0) return;

        boolean canPager = false;
        // Checks go through the wrapper field, not the callback's parameter; with no inner view or
        // adapter, canPager stays false and nothing loads.
        if (this.recyclerView.recyclerView != null && this.recyclerView.getAdapter() != null) {
            canPager = this.recyclerView.getAdapter().loadMoreEnabled;
        }
        // All five conditions must hold: for example, refreshing true blocks load-more even when
        // hasMore is true. The scroll position is not checked, so any stop that passes them calls
        // onLoadMore.
        if (this.recyclerView.refreshCallback != null
                && canPager
                && !this.recyclerView.loadingMore
                && !this.recyclerView.refreshing
                && this.recyclerView.hasMore) {
            this.recyclerView.refreshCallback.onLoadMore();
        }
    }

    /**
     * 滚动时的回调
     *
     * @param recyclerView RecyclerView
     * @param dx           x轴滚动距离
     * @param dy           y轴滚动距离
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
