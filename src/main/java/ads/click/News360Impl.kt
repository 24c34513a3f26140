/*
 * Supplies news categories and news lists to the feed by calling a remote NewsApi, and reads or
 * writes a local news cache only while debugEnabled is true. Each fetch runs on Dispatchers.IO,
 * first requires a current fragment config whose matches(0) is true, and passes that config's
 * title, subtitle, description, imageUrl and iconUrl as request arguments. Results come back as a
 * TaggedValue whose first number is 0 on success and 1 on failure. A thrown network call is
 * printed and then handled like a missing response. Both news endpoints share toNewsResult, which
 * turns each News into a MediaInfo carrying a NewsItemBinder that puts click listeners on shared
 * views.
 */
package ads.click

import android.content.Context
import android.view.View
import app.news.config.source.NewsDataSource
import app.api.network.ApiClientFactory
import app.logging.core.AdLog
import app.media.Consumer
import app.media.TaggedValue
import app.news.config.api.NewsApi
import app.playback.model.MediaInfo
import app.playback.model.SharedElementGroup
import app.playback.model.TagPair
import app.storage2.AppContextHolder
import app.storage2.FileUtils
import app.text.cipher.ResourceStrings
import app.text.cipher.TelreVex
import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import com.vellafen.apiimpl.news.entity.DataWrap
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class News360Impl : NewsDataSource {

    companion object {
        /**
         * instance is a Lazy, so callers read instance.value; the object is built once, on first
         * access, under lazy's default synchronized mode.
         */
        val instance = lazy { News360Impl() }

        init {
            TelreVex.decrypt(byteArrayOf(), 12)
        }
    }

    /**
     * The service is created on first use, so the first fetch pays that cost inside the IO
     * context.
     */
    private val api by lazy {
        ApiClientFactory.createService(ResourceStrings.decode(byteArrayOf(), 30), NewsApi::class.java, null)
    }

    /**
     * Returns 1 when there is no current fragment, the config does not match, the call failed, or
     * the data list is null or empty. Otherwise it returns 0 with only the available categories,
     * each mapped to TagPair(name, c). For example, three categories with one unavailable give a
     * list of two. If none are available, the result is still 0 with an empty list.
     */
    override suspend fun getNewsList(index: Int): TaggedValue<List<TagPair>> {
        return withContext(Dispatchers.IO) {
            val config = FragmentRouter.instance.getCurrentFragment()
                ?: return@withContext TaggedValue(1, ResourceStrings.decode(byteArrayOf(), 70))
            if (!config.matches(0)) {
                return@withContext  TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 76))
            }
            var cateCodes: HttpResponse<List<NewsCate>>? = null
            try {
                // execute() blocks, which is why the body runs on Dispatchers.IO. Catching
                // Throwable leaves cateCodes null for any failure, including errors.
                cateCodes = api.getNewsCategories(config.title, config.subtitle, config.description, config.imageUrl, config.iconUrl).execute()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (cateCodes == null) {
                return@withContext TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 250))
            }
            val items = cateCodes.data
            if (items.isNullOrEmpty()) {
                return@withContext TaggedValue(1, ResourceStrings.decode(byteArrayOf(), 83))
            }
            return@withContext TaggedValue(
                0, TelreVex.decrypt(byteArrayOf(), 240), items.filter { value ->
                    value.available
                }.map {
                    TagPair(it.name, it.c)
                })
        }
    }

    /**
     * The log line holds the flag and the item count, with 0 for a null list. Writing happens only
     * when debugEnabled is true and items is non-null; in every other case the method returns
     * false without touching the cache.
     */
    override suspend fun saveNewsList(cate: String, items: List<MediaInfo>?): Boolean {
        val dev = FragmentRouter.instance.debugEnabled
        AdLog.TaggedLogger.log(
            LogTag.NEWS,
            TelreVex.decrypt(byteArrayOf(), 2),
            "${TelreVex.decrypt(byteArrayOf(), 220)}$dev${ResourceStrings.decode(byteArrayOf(), 151)}${items?.size ?: 0}"
        )
        return if (dev) {
            items?.let {
                withContext(Dispatchers.IO) { writeToCache(it, this@News360Impl, cate) }
            } ?: false
        } else {
            false;
        }
    }

    /**
     * The file sits in a fixed subfolder of the cache directory and is named by
     * FileUtils.hashHex(datePath), so the same datePath always resolves to the same file.
     */
    internal fun newsCacheFile(datePath: String): File {
        val md5 = FileUtils.hashHex(datePath)
        return File(FileUtils.getCacheDirectory(AppContextHolder.context), ResourceStrings.decode(byteArrayOf(), 92)).let {
            File(it, md5)
        }
    }

    /**
     * Returns null when debugging is off; otherwise it returns whatever ReadFromCacheLambda yields
     * on the IO dispatcher.
     */
    override suspend fun loadNewsCache(datePath: String): List<MediaInfo>? {
        val dev = FragmentRouter.instance.debugEnabled
        AdLog.TaggedLogger.log(
            LogTag.NEWS,
            ResourceStrings.decode(byteArrayOf(), 209),
            TelreVex.decrypt(byteArrayOf(), 30) + dev
        )
        return if (dev) {
            withContext(Dispatchers.IO) { ReadFromCacheLambda(this@News360Impl, datePath).invoke() }
        } else {
            null;
        }
    }

    /**
     * Returns 1 for a null response, or when the DataWrap's inner list is null or empty. Otherwise
     * it returns 0 with one MediaInfo per News, in the same order.
     */
    private fun toNewsResult(result: HttpResponseWarp<*>?): TaggedValue<List<MediaInfo>> {
        if (result == null) {
            return TaggedValue(1, ResourceStrings.decode(byteArrayOf(), 70))
        }
        val newsList = result.data.let {
            @Suppress("UNCHECKED_CAST")
            (it as DataWrap?)?.data as List<News>?
        }
        if (newsList.isNullOrEmpty()) {
            return TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 16))
        }
        val items  = newsList.map {
            // The News fields are stored in differently named MediaInfo slots: title goes to
            // duration, from to album, timestamp to artist, imageUrls to tags, and the link to
            // source, while url stays blank.
            MediaInfo().apply {
                duration = it.title
                url = ""
                album = it.from
                artist = it.timestamp
                tags = it.imageUrls
                source = it.url
                label = TelreVex.decrypt(byteArrayOf(), 254)
                // The binder keeps a reference back to the MediaInfo being built.
                elementGroup = NewsItemBinder(this)
                // 1 when the item carries at least one image, otherwise 0
                type = if ((tags?.size ?: 0) > 0) 1 else 0
            }
        }
        return TaggedValue(0, TelreVex.decrypt(byteArrayOf(), 240), items);
    }


    override suspend fun fetchLatestNews(index: Int): TaggedValue<List<MediaInfo>> {
        return withContext(Dispatchers.IO) {
            val config = FragmentRouter.instance.getCurrentFragment()
                ?: return@withContext TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 11))
            if (!config.matches(0)) {
                return@withContext TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 111))
            }
            var latestNews: HttpResponseWarp<*>? = null;
            try {
                latestNews = api.getQihooNews(config.title, config.subtitle, config.description, config.imageUrl, config.iconUrl).execute()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext toNewsResult(latestNews)
        }
    }

    /**
     * cate is sent as the third request argument, between subtitle and description.
     */
    override suspend fun fetchNewsByCate(cate: String, index: Int): TaggedValue<List<MediaInfo>> {
        return withContext(Dispatchers.IO) {
            val config = FragmentRouter.instance.getCurrentFragment()
                ?: return@withContext TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 40))
            if (!config.matches(0)) {
                return@withContext TaggedValue(1, TelreVex.decrypt(byteArrayOf(), 247))
            }

            var newsList: HttpResponseWarp<*>? = null;
            try {
                newsList = api.getMsgNews(
                    config.title, config.subtitle, cate, config.description, config.imageUrl, config.iconUrl
                ).execute()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext toNewsResult(newsList)

        }
    }

    /**
     * accept stores the group's name and its view's context, then gives every shared view the same
     * clickListener. lazyTitle looks up the fragment by title only on its first read. If accept
     * later runs with a different name, lazyTitle keeps the first lookup's result.
     */
    class NewsItemBinder(val newsItem: MediaInfo) : Consumer<SharedElementGroup> {
        var context: Context = AppContextHolder.context
        var title = ""

        override fun accept(t: SharedElementGroup) {
            val group = t
            title = group.name
            context = group.view.context
            group.sharedViews.forEach { view -> view.setOnClickListener(clickListener) }
        }

        val lazyTitle = lazy {
            FragmentRouter.instance.getFragment(title)
        }

        /**
         * The handler is created together with the binder and gets the binder itself, so every
         * view this binder handles shares one listener instance.
         */
        val clickListener: View.OnClickListener = ClickHandler(this)
    }

}
