/*
 * Holds shared state for the news feed: a lazily built Retrofit client for NewsApi, a lazily
 * opened disk key-value store, a ten-minute cache of item statuses and a queue of news batches.
 * The first time the object is touched, its init block subscribes to CachedListSubscriber on the
 * io scheduler. Each non-empty list it emits is appended to pendingBatches, and the list size or
 * any error is logged through a secondary session. pageRequested records the category and the next
 * page, which category() and offset() then report.
 */
package app.feed.list.ui.pool

import app.core.common.lib.base.di.AppComponents
import app.core.common.lib.util.cache.ExpiringCache
import app.debug.cache.AppProxy
import app.feed.list.ui.CachedListSubscriber
import app.feed.list.ui.HttpLogger
import app.feed.list.ui.ItemStatus
import app.feed.list.ui.KeyValueStore
import app.feed.list.ui.NewsApi
import app.feed.list.ui.NewsDetail
import app.debug.cache.DebugToggle
import app.lock.battery.events.SessionFactory
import app.text.cipher.strings.decode.StringDecoder
import com.tz.gg.zz.nfs.FileDiskKv
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import textguard.runtime.DecStringFix

object RequestPool {

    /**
     * The client is built only on the first access to api. The logging interceptor, which logs
     * full bodies, is added only if the debug toggle is on at that moment, so turning the toggle
     * on later has no effect. Call results are delivered on the io scheduler.
     */
    val apiLazy = kotlin.lazy {
        val client = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)   //调用超时时间
            .writeTimeout(10, TimeUnit.SECONDS)  //写超时时间
        if (DebugToggle.isDebugEnabled()) {
            client.addInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
        // base URL
        Retrofit.Builder()
            .baseUrl(DecStringFix.decTextWith(byteArrayOf(), 102))
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
            .create(NewsApi::class.java)
    }

    val api: NewsApi get() = apiLazy.value

    val secret: String get() = AppProxy.appSecret()

    val channel: String get() = AppProxy.channel

    /**
     * The io-thread subscriber writes to this list while other code reads it, so each access
     * should hold synchronized(pendingBatches), as the add below does.
     */
    val pendingBatches: LinkedList<List<NewsDetail>> = LinkedList<List<NewsDetail>>()

    /**
     * Wraps a FileDiskKv over the application context, which is created when the value is first
     * used.
     */
    val diskKvLazy = kotlin.lazy {
        AppComponents.baseAppComponent
        .application
        .let { FileDiskKv(it) } as KeyValueStore
    }

    init {
        AtomicReference<Any?>()
        Observable.create<List<NewsDetail>>(CachedListSubscriber)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                val session = SessionFactory.createSecondarySession()
                session.log(
                    DecStringFix.decTextWith(byteArrayOf(), 188) + DecStringFix.decTextWith(byteArrayOf(), 91) + it.message + "]"
                )
            }, onNext = {
                if (it.isNotEmpty()) {
                    // Empty emissions are skipped here, so every queued batch holds at least one
                    // item.
                    val session = SessionFactory.createSecondarySession()
                    session.log(
                        DecStringFix.decTextWith(byteArrayOf(), 188) + StringDecoder.decodeWithKey(
                            byteArrayOf(), 117
                        ) + it.size + "]"
                    )
                    synchronized(pendingBatches) {
                        pendingBatches.add(it)
                    }
                }
            })
    }

    val tag: String = run {
        DecStringFix.decTextWith(byteArrayOf(), 122)
    }

    /**
     * Entries expire after 10 minutes, which is 600,000 ms.
     */
    val expiringCache = ExpiringCache<List<ItemStatus>>(TimeUnit.MINUTES.toMillis(10))

    @Volatile
    private var lastCategory = ""

    @Volatile
    private var nextPage = 0

    /** The category of the last page asked for. */
    fun category(): String = lastCategory

    /** The page after the last one asked for, as the news API takes it. */
    fun offset(): String = nextPage.toString()

    /**
     * For example, pageRequested("x", 2) makes offset() return "3". Both fields are volatile, but
     * they are written one after the other, so a reader can see the new category with the old
     * page.
     */
    fun pageRequested(category: String, page: Int) {
        lastCategory = category
        nextPage = page + 1
    }

    /**
     * A source of feed data: items streams item statuses, and getPage returns the news for one
     * page of the given size.
     */
    interface IRequest {
        val items: Observable<List<ItemStatus>>

        fun getPage(page: Int, pageSize: Int): Observable<List<NewsDetail>>
    }
}
