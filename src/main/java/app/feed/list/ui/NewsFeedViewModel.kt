package app.feed.list.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.list.ui.pool.RequestPool
import app.lifecycle3.DefaultAdRepository
import app.loadmore.item.LoadMoreItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The news feed list: [load] asks the request pool for the first page (refresh) or the next one, [live_data_pages]
 * holds the news so far followed by the load-more row, [live_data_loading_state] whether a refresh is running.
 */
class NewsFeedViewModel(
    private val requestPool: RequestPool.IRequest,
    private val presenter: NewsFeedPresenter,
    private val repository: DefaultAdRepository
) : ViewModel() {

    val live_data_pages = MutableLiveData<List<Any>>()

    val live_data_loading_state = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    private var loading: Disposable? = null

    private var news: List<NewsFeedItem> = emptyList()

    private var nextPage = 0

    private var failed = false

    fun load(refresh: Boolean) {
        if (loading?.isDisposed == false) {
            if (!refresh) return
            loading?.dispose()
        }
        val page = if (refresh) 0 else nextPage
        if (refresh) live_data_loading_state.value = true
        val job = requestPool.getPage(page, PAGE_SIZE)
            .map { details -> details.map(::NewsFeedItem) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                failed = false
                nextPage = page + 1
                news = if (refresh) items else news + items
                val state = if (items.isEmpty()) LoadMoreItem.State.END else LoadMoreItem.State.LOADING
                live_data_pages.value = news + LoadMoreItem(state)
            }, {
                failed = true
                live_data_pages.value = news + LoadMoreItem(LoadMoreItem.State.FAILED)
                live_data_loading_state.value = false
            }, {
                live_data_loading_state.value = false
            })
        loading = job
        disposables.add(job)
    }

    /** Back on the page after a failed load: tries that load again. */
    fun onResume() {
        if (failed && loading?.isDisposed != false) {
            load(news.isEmpty())
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
