package app.search.keys.api

import ads.click.NewsAdLoader
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxObservable

/** A hot word of the search page: [action] is the word to search for. */
class HotwordItem(val action: String = "")

/**
 * The search page's hot words. The program's hot words are those of the content feed's hot channel
 * ([NewsAdLoader.loadHot]): the word of each hot item is its author. A load that fails answers no data.
 */
object HotwordApi {
    val service = HotwordService()

    class HotwordService {
        fun hotwords(): Observable<HotwordResponse> = rxObservable(Dispatchers.Unconfined) {
            val result = NewsAdLoader.lazyInstance.value.loadHot()
            send(HotwordResponse(result.value?.let { items -> HotwordList(items.mapNotNull { it.author }.map(::HotwordItem)) }))
        }
    }

    class HotwordResponse(val data: HotwordList?)

    class HotwordList(val elements: List<HotwordItem>)
}
