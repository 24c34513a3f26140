/*
 * Requests native CPU content ads page by page and turns each returned list into CpuAdData items
 * for the feed. getPage sets the shared NativeCpuAdLoader's request parameters, starts a load and
 * adds a pending result to the loader's pendingRequests list. The holder it returns maps whatever
 * list that result later holds. Each built item carries a FontSizeConsumer tied to this loader,
 * which ClickHandler calls when the item is clicked.
 */
package app.cpu.channel.model

import android.content.Context
import app.feed.list.ui.AdItem
import app.feed.list.ui.ApiHolder
import app.feed.list.ui.ItemStatus
import ad.cpu.feed.NativeCpuAdLoader
import app.text.cipher.Base64Decoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import common.text.StringDecoder
import lib.reactive.stream.core.ValueHolder

abstract class BaseCpuAdLoader(
    val cacheKey: String,
    val context: Context,
    private val placementId: String
): ApiHolder.PageApi {
    /**
     * The requester is built on the first getPage call and then reused, so its pageIndex and
     * pendingRequests carry over from page to page.
     */
    val lazyRequester = lazy {
        NativeCpuAdLoader(context, placementId)
    }

    /**
     * Holds the channel id once it has been parsed; -1 means it is not set yet.
     */
    private var requestBatch = -1

    /**
     * Works only when the concrete subclass is a CpuAdLoader; any other subclass fails this cast
     * with a ClassCastException.
     */
    override val items: ValueHolder<List<ItemStatus>>
        get() = (this as CpuAdLoader).provider.items

    /**
     * Paging follows requester.pageIndex, which goes up once per call, rather than the page and
     * size arguments.
     */
    override fun getPage(page: Int, size: Int): ValueHolder<List<AdItem>> {
        val requester = lazyRequester.value
        // the channel id is taken from the cache key once, falling back to 1022
        if(requestBatch == -1) {
            // With an empty cacheKey, requestBatch stays -1, so -1 is sent as the channel id and
            // the check runs again on the next call; a non-numeric key such as "news" gives 1022.
            if(cacheKey.isNotEmpty()) {
                requestBatch = cacheKey.toIntOrNull() ?: 1022
            }
        }
        val channelId = requestBatch
        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(requester.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        requester.cpuManager.setRequestParameter(builder.build())
        requester.cpuManager.setRequestTimeoutMillis(10000)
        val request: ValueHolder<List<IBasicCPUData>> = NativeCpuAdLoader.PendingResult()
        // This is a pre-increment, so a requester at pageIndex 0 loads page 1 and the next call
        // loads page 2.
        val pageIndex = ++requester.pageIndex
        requester.cpuManager.loadAd(pageIndex, channelId, true)
        // The request is added under the list's own lock, so code that synchronizes on the same
        // list sees it consistently.
        synchronized(requester.pendingRequests) {
            requester.pendingRequests.add(request)
        }
        requester.logger.debug(StringDecoder.decode(byteArrayOf(), 59) + request.hashCode())
        // Items of one decoded type are dropped before conversion, so a page can hold fewer items
        // than the SDK returned.
        return request.map {
            it.filter {
                it.type != StringDecoder.decode(byteArrayOf(), 63)
            }.map {
                CpuAdData.create(it) {
                    description = it.contentClickUrl
                    val urls = it.smallImageUrls
                    val images = it.imageUrls
                    this.images = when {
                        // Three or more small images give the first three. Two small URLs and four
                        // large ones give only the first large URL. If neither list has entries,
                        // the thumbnail is used.
                        !urls.isNullOrEmpty() && urls.size > 2 -> listOf(urls[0], urls[1], urls[2])
                        !images.isNullOrEmpty() -> listOf(images[0])
                        else -> listOf(it.thumbUrl)
                    }
                    title = it.title
                    // This is reset to empty so that a type matching none of the branches below
                    // shows no update time.
                    updateTime = ""
                    when(it.type) {
                        StringDecoder.decode(byteArrayOf(), 98) -> {
                            author = it.author
                            updateTime = it.updateTime
                            tag = Base64Decoder.decodeWithKey(byteArrayOf(), 230)
                        }
                        StringDecoder.decode(byteArrayOf(), 215) -> {
                            author = it.author
                            updateTime = it.updateTime
                            tag = Base64Decoder.decodeWithKey(byteArrayOf(), 240)
                        }
                        Base64Decoder.decodeWithKey(byteArrayOf(), 69) -> {
                            author = it.author
                            updateTime = it.updateTime
                            tag = StringDecoder.decode(byteArrayOf(), 75)
                        }
                        // For this type the author is the brand name, or a fixed decoded fallback
                        // when the brand name is null or empty, and the update time and tag are
                        // fixed values.
                        Base64Decoder.decodeWithKey(byteArrayOf(), 24) -> {
                            author = it.brandName?.takeIf { it.isNotEmpty() } ?: Base64Decoder.decodeWithKey(byteArrayOf(), 143)
                            updateTime = Base64Decoder.decodeWithKey(byteArrayOf(), 122)
                            tag = Base64Decoder.decodeWithKey(byteArrayOf(), 73)
                        }
                    }
                    clickListener = FontSizeConsumer(this@BaseCpuAdLoader)
                }
            }
        }
    }
}
