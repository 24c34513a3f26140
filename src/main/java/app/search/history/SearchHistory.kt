/*
 * Deduplicates search queries read from intents and hands out numeric request ids. recordQuery
 * reads the query extra and returns it only if it is not among the ten most recently recorded
 * queries. New queries go into a hash set used for lookups and a linked list ordered newest first,
 * which drives eviction; both are changed together under the set's lock. attachQueryId draws ids
 * from one shared atomic counter, so concurrent calls get distinct values.
 */
package app.search.history

import android.content.Intent
import app.base.common.util.log.core.ErrorLogger
import app.text.cipher.ResourceStrings.StringDecoder.Base64Decoder
import TelreVex.strings.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 搜索历史记录管理器
 *
 * 功能描述：
 * - 管理应用内搜索历史
 * - 提供搜索去重功能
 * - 维护搜索请求计数器
 */
object SearchHistory {

    /**
     * 请求计数器
     * 使用当前时间戳对 65535 取模的值初始化
     */
    private val requestCounter by lazy {
        // The starting value depends on the clock and lies in 0..65534. For example, 1,000,000 ms
        // gives 1,000,000 % 65535 = 16,975, so the first id is 16,976. Because of lazy, this runs
        // on the first attachQueryId call.
        AtomicInteger((System.currentTimeMillis() % 65535).toInt())
    }

    /**
     * Upper bound for both collections. Once 11 distinct queries are recorded, the first one is
     * evicted and counts as new again.
     */
    private const val maxHistorySize = 10
    /**
     * Used for the duplicate check and kept in step with recentQueue.
     */
    private val recentQueries = HashSet<String>(32)
    /**
     * Holds the same strings as recentQueries with the newest at the head, so the tail is always
     * the oldest entry to evict.
     */
    private val recentQueue = LinkedList<String>()

    init {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), 122)
        StringDecoder.decode(byteArrayOf(), 8)
    }

    /**
     * 记录搜索查询
     * 提取查询内容并进行去重检查
     *
     * @return 提取到的查询内容，如果是重复查询则返回空字符串
     */
    fun recordQuery(intent: Intent): String {
        val queryKey = Base64Decoder.decodeWithKey(byteArrayOf(), 18)
        // A missing extra is handled the same way as an empty query.
        val query = intent.getStringExtra(queryKey) ?: ""

        if (query.isEmpty()) {
            // Empty queries return early and are never stored.
            return Base64Decoder.decodeWithKey(byteArrayOf(), 240)
        }

        // 检查是否重复
        val isNewQuery = if (query.isEmpty()) {
            false
        } else {
            // A repeated query is not moved to the front, so its eviction order still follows when
            // it was first recorded.
            !recentQueries.contains(query)
        }

        getLogger().log(Base64Decoder.decodeWithKey(byteArrayOf(), 243) + isNewQuery + Base64Decoder.decodeWithKey(byteArrayOf(), 29) + query)

        // Duplicates yield an empty string and leave the history unchanged.
        if (!isNewQuery) return ""

        // 添加到历史记录
        if (query.isNotEmpty()) {
            // Queue and set are updated under one lock so they hold the same entries.
            synchronized(recentQueries) {
                recentQueue.addFirst(query)
                recentQueries.add(query)
            }

            getLogger().log(StringDecoder.decode(byteArrayOf(), 86) + query)

            // 限制历史记录大小
            if (recentQueue.size > maxHistorySize) {
                synchronized(recentQueries) {
                    // Evicts from the tail until ten entries remain, and removes each polled query
                    // from the set as well.
                    while (recentQueue.size > maxHistorySize) {
                        recentQueue.pollLast()?.let { recentQueries.remove(it) }
                    }
                }
            }
        }

        return query
    }

    /**
     * 生成并添加请求ID到Intent
     *
     * @param intent 要添加ID的Intent
     * @return 生成的请求ID
     */
    fun attachQueryId(intent: Intent): String {
        val id = requestCounter.incrementAndGet().toString()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 227), id)
        return id
    }
    fun getLogger() = ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 133))
}
