package app.feed.list.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.item.LoadMoreItem
import com.drakeet.multitype.MultiTypeAdapter

/** Pages the feed on: when the list is scrolled to its load-more row, [fragment] loads the next page. */
class FeedDataSource(
    private val recyclerView: RecyclerView,
    private val fragment: NewsFeedFragment,
    private val adapter: MultiTypeAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val last = adapter.items.lastOrNull() as? LoadMoreItem ?: return
        if (last.state == LoadMoreItem.State.LOADING &&
            layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1
        ) {
            fragment.viewModel.load(false)
        }
    }
}
