package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import support.widget.state.listener.RetryListener

/**
 * A pull-to-refresh layout that also loads more: when its list scrolls to the end while the state is
 * [LoadState.NORMAL], the state turns [LoadState.LOADING] and the load-more listener is asked for the next page;
 * the page sets the state back ([LoadState.NORMAL], or [LoadState.NO_MORE] when nothing more came).
 */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    var loadState = LoadState.NORMAL

    private var loadMoreListener: RetryListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setOnLoadMoreListener(listener: RetryListener?) {
        loadMoreListener = listener
    }

    fun loadMore() {
        val listener = loadMoreListener ?: return
        if (loadState != LoadState.NORMAL || isRefreshing) return
        loadState = LoadState.LOADING
        listener.onRetry()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RecyclerView) child.addOnScrollListener(scrollListener)
    }
}
