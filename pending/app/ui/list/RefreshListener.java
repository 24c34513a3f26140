/*
 * Handles the pull-down gesture for a RefreshRecyclerView by resetting its paging flags and
 * forwarding to its refresh callback.
 */
package app.ui.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshRecyclerView recyclerView;

    public RefreshListener(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Setting refreshing before the callback makes RefreshScrollListener refuse to start a
        // load-more while the refresh is running; hasMore is reset so paging can resume
        // afterwards.
        recyclerView.hasMore = true;
        recyclerView.refreshing = true;
        if (recyclerView.refreshCallback != null) {
            recyclerView.refreshCallback.onRefresh();
        }
    }
}
