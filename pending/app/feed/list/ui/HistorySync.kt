/*
 * A ViewModel that loads a paged list of records, inserts ad items into each page and publishes
 * the growing list through cachedItems. fetchItems(true) resets paging, cancels any running load
 * and replaces the list with the first page. fetchItems(false) appends the next page unless a load
 * is already running. activeJob tracks the load in flight, and disposables collects every
 * subscription so onCleared can cancel them together. requestNextPage takes a value queued in
 * pageRequests and runs a separate pipeline whose results go to InsertNewsItemConsumer.
 */
package app.feed.list.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ad.model.AdItem
import app.lifecycle3.DefaultAdRepository as Settings
import app.core.platform.base.arch.state.ResultLiveData as ReplayHolder
import app.core.platform.base.arch.state.UiState as Resource
import app.feed.list.ui.pool.RequestPool as ApiHolder
import app.cpu.channel.model.CpuAdData
import app.cpu.channel.model.CpuNativeAdItem
import ads.nativead.template.ImageTextTemplate
import ads.nativead.template.MediaTemplate
import ads.nativead.template.TemplateStyles
import app.util.text.codec.cipher.StringCipher
import app.feed.list.ui.EventHandlers.EventDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import app.feed.list.ui.pool.RequestPool.IRequest as PageSource
import support.codec.StringDecoder

/**
 * 分页加载历史记录，并在列表中插入广告项
 */
class HistorySync(
    val remoteSource: PageSource,
    val listener: EventDispatcher,
    val settings: Settings,
): ViewModel() {
    // 历史记录
    val cachedItems: ReplayHolder<List<Any>> = ReplayHolder()

    /**
     * Its id list is cleared on every refreshing fetchItems call.
     */
    val pending = PendingIds()

    /**
     * Holds the subscriptions from both loaders. Once it has been disposed, RxJava disposes
     * anything added to it straight away.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The fetchItems load in flight. A null or disposed value lets a new load start, and doFinally
     * resets it to null.
     */
    var activeJob: Disposable? = null

    val pageRequests = MutableLiveData<Int>()

    /**
     * Counts successful fetchItems pages and serves as the next page index. For example, after
     * pages 0 and 1 succeed it is 2, so the next append requests getPage(2, 10). A refresh resets
     * it to 0.
     */
    var loadCount = 0

    /**
     * 取出待处理的页码并加载
     */
    fun requestNextPage() {
        val i = pageRequests.value

        if (i != null) {
            // Clearing the value first means each queued value is used once, and a repeat call
            // does nothing until a new value is set.
            pageRequests.value = null
            val signal = RefreshSignal.INSTANCE
            val query = PageQuery.FIRST
            // PageLoader runs on the io scheduler and its results are delivered on the main thread
            // together with the consumed value; errors go to ErrorLogConsumer.
            val disposable = Observable.just(query)
            .subscribeOn(Schedulers.io())
            .flatMap(PageLoader.INSTANCE, false, Int.MAX_VALUE)
            .doOnSubscribe(SubscribeLogger.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(StackPopRunnable(this))
            .subscribe(
                InsertNewsItemConsumer(this, i),
                ErrorLogConsumer.INSTANCE
            )
            disposables.add(disposable)
        }
    }

    public override fun onCleared() {
        // This also cancels activeJob, because it was added here as well.
        disposables.dispose()
    }

    /**
     * 加载数据
     */
    fun fetchItems(canCache: Boolean) {
        var cacheEmpty = false

        if (canCache) {
            // A refresh restarts paging and disposes the running load, so the check below always
            // lets the new load start.
            loadCount = 0
            pending.pendingIds.clear()
            if (activeJob != null) {
                activeJob?.dispose()
            }
            // Because loadCount was just reset, a refresh requests page 0 whether or not the cache
            // is empty.
            cacheEmpty =
                cachedItems.value?.data.isNullOrEmpty()
        }
        // Without a refresh, a call made while a load is running is ignored rather than queued.
        if (activeJob == null || activeJob?.isDisposed == true) {
            // 刷新时从第 0 页开始，否则加载下一页
            val disposable = remoteSource.getPage(if (cacheEmpty) 0 else loadCount, 10).
            doOnSubscribe(TextUpdater.INSTANCE).
            map(ItemMapper.INSTANCE).
            observeOn(AndroidSchedulers.mainThread()).
            doFinally {
                activeJob = null
            }.
            doOnSubscribe {
                // onRefresh fires only for refreshing loads, at subscription time and before any
                // result arrives.
                if (canCache) {
                    listener.onRefresh()
                }
            }.
                subscribe(
                    { items ->
                                loadCount++
                                val copy: MutableList<Any> = ArrayList(items)

                                val bs = byteArrayOf()
                                for (i in 11 downTo 1) {
                                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                }
                                bs[0] = (bs[0].toInt() xor 247).toByte()
                                val desc = String(bs, Charsets.UTF_8)
                                // Two ads go into each page. The second index counts the first ad,
                                // and both indexes are clamped to the list end. For example, a
                                // 3-item page gets an ad at 2 (size 4), then the ad for 6 clamps
                                // to 4 and lands last.
                                insertItem(copy, 2, desc)
                                insertItem(copy, 6, desc)
                                // A refresh replaces the whole list and then calls onLoadMore. An
                                // append keeps the earlier pages, ads included, and adds this page
                                // after them.
                                if (canCache) {
                                    this.cachedItems.value = Resource.Success(copy)
                                    listener.onLoadMore()
                                } else {
                                    // 追加到缓存中的列表（若不存在则为空）
                                    val prevCache = this.cachedItems.value?.data ?: emptyList()
                                    val newCache = prevCache.toMutableList()
                                    newCache.addAll(copy)
                                    this.cachedItems.value = Resource.Success(newCache)
                                }
                                val logger = ApiHolder.logger()
                                val bs1 = byteArrayOf()
                                for (i in 18 downTo 1) {
                                    bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
                                }
                                bs1[0] = (bs1[0].toInt() xor 56).toByte()
                                logger.info("${String(bs1, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 195)}${copy.size}${StringCipher.decode(byteArrayOf(), 25)}${cachedItems.value?.data?.size ?: 0}")
                            },{ e ->
                        ApiHolder.logger().error(e, StringCipher.decode(byteArrayOf(), 119))
                            // 缓存为空时写入错误状态，否则保留缓存
                        var current: Resource<List<Any>>? = cachedItems.value
                        // An error state is stored only when no items are shown. Otherwise the
                        // existing list is set again, so observers keep seeing it.
                        if (current == null || current.data.isNullOrEmpty()) {
                            val bs = byteArrayOf()
                            for (i in 12 downTo 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            }
                            bs[0] = (bs[0].toInt() xor 70).toByte()
                            current = Resource.Flagged(String(bs, Charsets.UTF_8), null)
                        }
                        cachedItems.value = current
                            // 通知加载失败
                        val result = cachedItems.value
                        // onDone is called only for a refreshing load whose stored result is null
                        // or reports isError.
                        if ((result == null || result.isError()) && canCache) {
                            listener.onDone()
                        }

                    })
            activeJob = disposable
            disposables.add(disposable)
        }
    }


    /**
     *  insert an ad item at the given position
     */
    fun insertItem(list: MutableList<Any>, index: Int, desc:String ) {
        var index1 = index
        // Indexes past the end are clamped to the size, so the ad is appended instead of throwing.
        if (index > list.size) {
            index1 = list.size
        }
        val viewTypes = TemplateStyles.viewTypes
        // Picks one entry of TemplateStyles.viewTypes at random: 3 yields MediaTemplate, and every
        // other value yields ImageTextTemplate.
        val style = when(viewTypes[(Math.random() * viewTypes.size).toInt()]) {
            1 -> ImageTextTemplate()
            2 -> ImageTextTemplate()
            3 -> MediaTemplate()
            else -> ImageTextTemplate()
        }
        val adItem = AdItem(desc, style)
        list.add(index1, adItem)
    }

    /**
     * 将事件转换为列表项
     */
    class ItemMapper : Function<Any, List<Any>> {
        @Throws(Exception::class)
        override fun apply(events: Any): List<Any> {
            // The unchecked cast assumes the page is a list of AdEvent. The output keeps one item
            // per event, in the same order: CpuAdData becomes CpuNativeAdItem, and anything else
            // becomes ItemDescriptor.
            val eventList = events as List<AdEvent>
            val items: MutableList<Any> = ArrayList(eventList.size)
            for (event: AdEvent in eventList) {
                items.add(
                   if (event is CpuAdData)
                        CpuNativeAdItem(StringCipher.decode(byteArrayOf(), 176), event)
                    else
                        ItemDescriptor(StringCipher.decode(byteArrayOf(), 112), event) )

            }
            return items
        }
        companion object {
            @JvmField
            val INSTANCE = ItemMapper()
        }
    }

    class TextUpdater : Consumer<Disposable> {
        /**
         * Runs each time a page request is subscribed, logging a fixed message before the request
         * starts.
         */
        override fun accept(o: Disposable) {
            val logger = ApiHolder.logger()
            val bs = byteArrayOf()
            for (i in 21 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 189).toByte()
            logger.info(String(bs, Charsets.UTF_8))
        }
        companion object {
            @JvmField
            val INSTANCE = TextUpdater()
        }
    }
    /**
     * A mutable holder whose list fetchItems empties on every refresh.
     */
    class PendingIds() {
        @JvmField
        val pendingIds: LinkedList<Int> = LinkedList()
    }


}
