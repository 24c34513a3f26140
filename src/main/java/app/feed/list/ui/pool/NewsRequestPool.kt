package app.feed.list.ui.pool

import app.device.registry.ServiceRegistry
import app.feed.list.ui.ItemStatus
import app.feed.list.ui.NewsDetail
import io.reactivex.rxjava3.core.Observable

/**
 * The request pool of one news category: a page is a batch the pool has prefetched, else the news API's feed
 * page; the tabs are kept for the pool's cache time. The API is reached when a page is subscribed to, so a client
 * that cannot be built fails that page.
 */
class NewsRequestPool(private val category: String) : RequestPool.IRequest {

    override val items: Observable<List<ItemStatus>>
        get() {
            RequestPool.expiringCache.get()?.let { return Observable.just(it) }
            return Observable.defer {
                val info = ServiceRegistry.factory.provider
                RequestPool.api
                    .fetchTabs(info.getAppName(), info.getAppVersion(), category, RequestPool.channel, info.getAppId())
            }
                .map { it.data.orEmpty() }
                .doOnNext { RequestPool.expiringCache.put(it) }
        }

    override fun getPage(page: Int, pageSize: Int): Observable<List<NewsDetail>> {
        RequestPool.pageRequested(category, page)
        val prefetched = synchronized(RequestPool.pendingBatches) { RequestPool.pendingBatches.poll() }
        if (prefetched != null) {
            return Observable.just(prefetched)
        }
        return Observable.defer {
            val info = ServiceRegistry.factory.provider
            RequestPool.api
                .fetchFeed(info.getAppName(), info.getAppVersion(), category, page.toString(), info.getUserId())
        }
            .map { response -> response.data.orEmpty().onEach { it.formatDate() } }
    }
}
