/*
 * Backs the search screen with hotword and query state. search records the query, sends a report
 * event and shows a result fragment. fetchHotwords serves cached hotwords younger than one hour,
 * otherwise requests fresh ones, caches a non-empty reply and falls back to the cache when the
 * reply is empty or fails.
 */
package app.search.keys

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.core.data.cache.loadCache
import app.core.data.cache.saveCache
import app.log.ErrorLogger as Logs
import androidx.lifecycle.ViewModel as SceneViewModel
import app.base.page.FragmentHostActivity
import app.core.platform.base.arch.state.UiState as Resource
import app.core.platform.base.arch.state.ResultLiveData
import app.search.keys.api.HotwordApi
import app.search.keys.api.HotwordItem
import app.searching.SearchingActivity
import app.debug.cache.EventDispatcher as EventReporter
import app.text.cipher.StringBuilderDecoder as ByteTextBuilder
import app.text.cipher.StringBuilderDecoder
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import common.util.json.JsonParser as GsonHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import support.codec.StringDecoder
import core.callback.CallbackList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : SceneViewModel() {

    /**
     * hotwordsState re-maps every value posted here and exposes only the first record to its
     * observers.
     */
    val hotwords = ResultLiveData<List<DocumentRecord>>()

    val hotwordsState: LiveData<Resource<DocumentRecord>> =
        Transformations.map(hotwords, HotwordsResultMapper())

    /**
     * search appends every query here before it checks the activity.
     */
    val keyword = CallbackList<CharSequence?>()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 112)
        }
    }

    fun search(search: String, activity: FragmentHostActivity) {
        keyword.add(search)
        val searchingActivity = activity as SearchingActivity?
        if (searchingActivity != null) {
            // An empty query is reported with a fallback value
            val keywordText = search.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 193)
            // The keyword text goes into the params twice: once through buildParams and once under
            // a second key.
            val params = ByteTextBuilder.buildParams(byteArrayOf(), 94, keywordText)
            params.put(StringDecoder.decode(byteArrayOf(), 10), keywordText)
            ByteTextBuilder.report(byteArrayOf(), 31, EventReporter, params)

            // The fragment gets the raw query, not the fallback text used for reporting.
            val fragment = SearchResultFragment.newInstance(search)
            searchingActivity.showFragment(fragment)
        }
    }

    val events: Logs.Logger
        get() = Logs.create(StringBuilderDecoder.decode(byteArrayOf(), 168))

    suspend fun fetchHotwords(): List<DocumentRecord> {
        val offset = StringDecoder.decode(byteArrayOf(), 7)

        val cachedHotwords = loadCache(offset)
        // Cached hotwords count as expired after one hour
        val cachePair: Pair<List<HotwordItem>?, Boolean> = if (cachedHotwords != null) {
            // Because of abs, a cache stamped 61 minutes in the past or in the future is expired,
            // while one 59 minutes off either way is fresh.
            val expired = abs(System.currentTimeMillis() - cachedHotwords.timestamp) > TimeUnit.HOURS.toMillis(1L)
            Pair(GsonHolder.parseList(cachedHotwords.elements, HotwordItem::class.java), expired)
        } else {
            Pair(null, true)
        }

        var networkHotwords = cachePair.first
        if (cachePair.second) {
            networkHotwords = try {
                // Suspends until the first emission, and null data or elements count as an empty
                // reply.
                val netHotwords = HotwordApi.service.hotwords().awaitFirst().data?.elements
                if (netHotwords.isNullOrEmpty()) {
                    events.debug(StringBuilderDecoder.decode(byteArrayOf(), 161))
                    emptyList()
                } else {
                    // The write runs in its own coroutine, so the list is returned without waiting
                    // for it.
                    viewModelScope.launch {
                        saveCache(offset, GsonHolder.instance.toJson(netHotwords))
                    }
                    netHotwords
                }
            } catch (e: Exception) {
                // Any exception is logged and becomes an empty list, which then triggers the cache
                // fallback below.
                events.error(e, StringBuilderDecoder.decode(byteArrayOf(), 171))
                emptyList()
            }
            // Fall back to the cached hotwords when the request yields none
            if (networkHotwords.isNullOrEmpty()) {
                networkHotwords = cachePair.first
            }
        }

        // Only each item's action is kept, and a null list yields an empty result.
        return networkHotwords?.map { DocumentRecord(it.action) } ?: emptyList()
    }
}
