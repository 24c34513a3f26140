/*
 * Decides whether a paging or report step may go ahead, using counters and timestamps kept in
 * Cache. A PageSource supplies the limits: a minimum count and an interval parsed from its session
 * key, a url that selects the check, and a maximum age. A PageStore reads and writes the counters.
 * dispatchSync sends each call to a time-window check or a count-and-interval check, and
 * syncIfNewDay and syncIfStale add a per-day cap and an age check. Each check reads the stored
 * values before it increments them, and a dryRun call only reads, so it never changes stored
 * state.
 */
package app.ad.report.sender

import app.auth.session.SessionManager
import app.core.base.common.data.cache.Cache
import app.core.base.common.data.cache.Entry
import app.core.base.common.log.output.sink.Logger
import app.debug.cache.AppProxy
import app.text.cipher.StringDecoder
import app.text.format.builder.StringBuilderDecoder
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import util.text.TextDecoder

// Undoes the chained XOR over the bytes, then applies the key to the first byte.
private fun xorDecode(bytes: ByteArray, key: Int): String {
    // Works in place on the given array, from the last byte down to index 1, so each byte is XORed
    // with its neighbour before that neighbour is changed. For [a,b,c] the steps are c^b, then
    // b^a, and then the key is applied to a.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The first byte has no earlier byte to pair with, so it is XORed with the key instead.
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}

/**
 * Holds the source of limits and the store of counters that every sync method below reads and,
 * unless dryRun is set, advances.
 */
class PageSyncer(
    @JvmField val source: PageSource,
    @JvmField val store: PageStore,
    @JvmField val logger: Logger
) {

    /**
     * Maps each counter to a Cache key that a subclass supplies. A null or empty key turns the
     * read or write into a no-op that returns 0. Timestamps are stored under sessionId, while
     * storeKey exposes timestampKey.
     */
    abstract class AbstractPageStore : PageStore {
        abstract val sessionId: String?
        abstract val indexKey: String?
        abstract val countKey: String?
        abstract val timestampKey: String?
        override suspend fun readPageIndex(): Int {
            if (indexKey.isNullOrEmpty()) {
                return 0
            }
            // A key that was never written reads as 0.
            return Cache.readInt(indexKey, 0)
        }

        override suspend fun readPageCount(): Int {
            if (countKey.isNullOrEmpty()) {
                return 0
            }
            return Cache.readInt(countKey, 0)
        }

        override val storeKey: String?
            get() = timestampKey

        override suspend fun savePageIndex(index: Int): Int {
            if (indexKey.isNullOrEmpty()) {
                return 0
            }
            // Waits for the asynchronous write to finish, then returns the index it was given, not
            // a value read back.
            Cache.async().writeIndex(indexKey, index).await()
            return index
        }

        override suspend fun savePageCount(count: Int): Int {
            if (countKey.isNullOrEmpty()) {
                return 0
            }
            // The count is written through the synchronous writeInt, unlike the index.
            Cache.writeInt(countKey, count)
            return count
        }

        override suspend fun loadTimestamp(): Long {
            if (sessionId.isNullOrEmpty()) {
                return 0
            }
            return Cache.async().readTimestamp(sessionId, 0).await()
        }

        override suspend fun saveTimestamp(time: Long): Long {
            var timestamp: Long = time
            if (sessionId.isNullOrEmpty()) {
                return 0
            }
            // A non-positive time means now: saveTimestamp(0) stores and returns the current
            // currentTimeMillis.
            if (timestamp <= 0) {
                timestamp = System.currentTimeMillis()
            }
            Cache.async().writeTimestamp(sessionId, timestamp).await()
            return timestamp
        }
    }

    /**
     * Each save returns the value it stored, or 0 when there is no key to store it under.
     */
    interface PageStore {
        suspend fun readPageIndex(): Int
        suspend fun readPageCount(): Int
        val storeKey: String?
        suspend fun savePageIndex(index: Int): Int
        suspend fun savePageCount(count: Int): Int
        suspend fun loadTimestamp(): Long
        suspend fun saveTimestamp(time: Long): Long
    }

    /**
     * Derives pageRange and url from sessionKey, and keeps the last resolved url in state so
     * repeated reads skip decoding.
     */
    abstract class AbstractPageSource : PageSource {
        @JvmField
        val state = PageSourceState()

        class PageSourceState {
            var key: String = ""
            var url: String = StringDecoder.decodeWithKey(byteArrayOf(), 240)
        }

        override val pageRange: Pair<Int, Int>
            get() {
                val sessionId = sessionKey
                // Splits sessionKey. Fewer than two parts gives (0,0), and a part that is not an
                // integer becomes 0, so parts ["3","x"] give (3,0).
                val parts = if (!sessionId.isNullOrEmpty()) sessionId.split(*charArrayOf()).toTypedArray() else null
                if (parts == null || parts.size < 2) {
                    return Pair(0, 0)
                }
                val start = parts[0].toIntOrNull() ?: 0
                val end = parts[1].toIntOrNull() ?: 0
                return Pair(start, end)
            }

        override val url: String
            get() {
                val sessionId = sessionKey
                if (sessionId == state.key) {
                    return state.url
                }
                var result = StringDecoder.decodeWithKey(byteArrayOf(), 210)
                // A key that contains '#' selects one url, and a positive numeric key such as "30"
                // selects another. Both results are cached in state. Any other key, such as "0" or
                // "-5", returns the default each time without caching.
                if (sessionId.indexOf('#') != -1) {
                    result = StringDecoder.decodeWithKey(byteArrayOf(), 41)
                    state.key = sessionId
                    state.url = result
                } else {
                    val sessionInt = sessionId.toLongOrNull()
                    if (sessionInt != null && sessionInt > 0) {
                        result = TextDecoder.decode(byteArrayOf(), 2)
                        state.key = sessionId
                        state.url = result
                    }
                }
                return result
            }

        override val cacheMaxAge: Long
            get() {
                // Takes the TTL from the session's client config and falls back to 60. syncIfStale
                // compares this value with elapsed seconds.
                val client = SessionManager.getSession()
                if (client != null) {
                    val config = client.getClientConfig()
                    if (config != null) {
                        return config.getTtl()
                    }
                }
                return 60
            }
    }

    interface PageSource {
        val cacheMaxAge: Long
        val pageCount: Int
        val url: String
        val sessionKey: String
        val pageRange: Pair<Int, Int>
    }

    /**
     * With reset the stored index becomes 1, otherwise it becomes the stored index plus 1. This
     * works directly on the Cache key that syncIfNewDay reads.
     */
    suspend fun advancePageIndex(reset: Boolean) {
        val storeKey = store.storeKey
        var index = 0
        if (!reset) {
            index = Cache.async().readIndex(storeKey, 0).await()
        }
        val newIndex = index + 1
        Cache.async().writeIndex(storeKey, newIndex).await()
    }

    // Chooses the check by the kind of url the source resolves to.
    suspend fun dispatchSync(dryRun: Boolean): Boolean {
        // The cheap hashCode test runs first. Only a url that also equals the decoded constant
        // takes syncWithTimeout, and every other url goes to syncPages.
        val url = source.url
        if (url.hashCode() != 3560141 || url != StringDecoder.decodeWithKey(
                byteArrayOf(),
                173
            )
        ) {
            return syncPages(dryRun)
        }
        return syncWithTimeout(dryRun)
    }

    suspend fun syncWithTimeout(dryRun: Boolean): Boolean {
        // sessionKey is read as seconds and converted to milliseconds, so "30" gives 30000. A
        // non-numeric key gives 0, so any gap passes.
        val lMs: Long = (source.sessionKey.toLongOrNull() ?: 0L) * 1000L
        val readPageCount: Int = store.readPageCount()
        // The count is raised before the time check, so rejected calls are counted too.
        if (!dryRun) {
            store.savePageCount(readPageCount + 1)
        }
        // The absolute value keeps the gap positive even if the stored time lies in the future.
        val abs: Long = Math.abs(
            System.currentTimeMillis() - store.loadTimestamp()
        )
        // For a stamp 10 s old and a window of 30000 ms, 10000 < 30000, so the call is rejected.
        if (abs < lMs) {
            logger.debug(
                xorDecode(
                    byteArrayOf(),
                    3
                ) + TextDecoder.decode(
                    byteArrayOf(),
                    48
                ) + abs + StringDecoder.decodeWithKey(
                    byteArrayOf(),
                    118
                ) + lMs + ']'
            )
            return false
        }
        val readPageIndex: Int = store.readPageIndex()
        if (!dryRun) {
            store.savePageIndex(readPageIndex + 1)
        }
        if (!dryRun) {
            // Passing 0 stamps the current time and starts a new waiting window.
            store.saveTimestamp(0)
        }
        // The log shows the gap, the window, and the count and index as they were before the
        // increments.
        val builder = StringBuilder()
        builder.append(xorDecode(byteArrayOf(), 94))
        builder.append(TextDecoder.decode(byteArrayOf(), 27))
        builder.append(abs)
        builder.append(StringDecoder.decodeWithKey(byteArrayOf(), 73))
        builder.append(lMs)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 246, builder, readPageCount)
        logger.info(
            builder.append(TextDecoder.decode(byteArrayOf(), 151))
                .append(readPageIndex).append(']').toString()
        )
        return true
    }

    /**
     * The first value of pageRange is the minimum count a call needs to pass, and the second is
     * the spacing interval.
     */
    suspend fun syncPages(dryRun: Boolean): Boolean {
        val minCount: Int
        val pageRange: Pair<Int, Int> = source.pageRange
        minCount = pageRange.component1()
        val interval: Int = pageRange.component2()
        val readPageCount: Int = store.readPageCount()
        if (!dryRun) {
            store.savePageCount(readPageCount + 1)
        }
        val readPageIndex: Int = store.readPageIndex()
        val builder = StringBuilder()
        builder.append(minCount)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 44, builder, interval)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 26, builder, readPageCount)
        logger.info(
            builder.append(StringDecoder.decodeWithKey(byteArrayOf(), 40))
                .append(readPageIndex).append(']').toString()
        )
        // The check compares the count as it was before the increment. The index advances only
        // when this threshold is met.
        if (readPageCount < minCount) {
            logger.debug(
                StringBuilder().append(xorDecode(byteArrayOf(), 5)).append(' ')
                    .append(minCount).append(':').append(readPageCount).toString()
            )
            return false
        } else if (!dryRun) {
            store.savePageIndex(readPageIndex + 1)
        }
        // The check uses the index read before the increment. With interval 2, indexes 0, 3 and 6
        // pass while 1, 2, 4 and 5 fail. An interval of 0 or less skips this check.
        if (interval > 0 && readPageIndex % (interval + 1) != 0) {
            logger.debug(
                StringBuilder().append(xorDecode(byteArrayOf(), 186)).append(' ')
                    .append(interval).append(':').append(readPageIndex).toString()
            )
            return false
        }
        return true
    }

    /**
     * Caps, per day, the index stored under storeKey at pageCount. A non-positive pageCount or a
     * missing key means there is no cap.
     */
    suspend fun syncIfNewDay(): Boolean {
        val pageCount: Int = source.pageCount
        if (pageCount <= 0) {
            return true
        }
        val storeKey: String? = store.storeKey
        if (storeKey.isNullOrEmpty()) {
            return true
        }
        val entry: Entry = Cache.async().find(storeKey).orDefault(
            Entry("")
        ).await()
        val updated: Long = entry.lastUpdated
        var readIndex: Int = 0
        // An entry whose version is 0, including the default Entry, counts as index 0.
        if (entry.version != 0L) {
            readIndex = entry.index
        }
        // The comparison is <=, so an index equal to pageCount still passes.
        if (readIndex <= pageCount) {
            logger.info(
                xorDecode(
                    byteArrayOf(),
                    150
                ) + ' ' + readIndex + TextDecoder.decode(
                    byteArrayOf(),
                    106
                ) + pageCount
            )
            return true
        } else if (updated < 1000) {
            return true
        } else {
            val instance = Calendar.getInstance()
            val instance2 = Calendar.getInstance()
            instance.timeInMillis = System.currentTimeMillis()
            instance2.timeInMillis = updated
            // Only DAY_OF_YEAR is compared, not the year.
            if (instance.get(Calendar.DAY_OF_YEAR) != instance2.get(Calendar.DAY_OF_YEAR)) {
                // The reset is launched on GlobalScope, so this function returns true without
                // waiting for the write to finish.
                GlobalScope.launch {
                    Cache.async().writeIndex(storeKey, 0).await()
                    logger.info(xorDecode(byteArrayOf(), 198))
                }
                return true
            }
            logger.info(
                StringBuilder().append(xorDecode(byteArrayOf(), 150)).append(' ')
                    .append(readIndex).append(StringDecoder.decodeWithKey(byteArrayOf(), 182))
                    .append(pageCount).toString()
            )
            return false
        }
    }

    /**
     * A non-positive maximum age turns the check off.
     */
    suspend fun syncIfStale(): Boolean {
        val cacheMaxAge: Long = source.cacheMaxAge
        if (cacheMaxAge <= 0) {
            logger.warn(xorDecode(byteArrayOf(), 32))
            return true
        }
        // The saved value is treated as milliseconds and the gap is converted to seconds. The call
        // passes only when the gap is strictly greater than cacheMaxAge, so with a maximum of 60
        // and a stamp 30 s old it fails. With no saved state, orDefault makes it pass.
        return AppProxy.getSavedLongState().map { aLong: Long ->
            val abs: Long = Math.abs(
                System.currentTimeMillis() - aLong
            ) / 1000
            val result = abs > cacheMaxAge
            if (!result) {
                logger.warn(StringDecoder.decodeWithKey(byteArrayOf(), 64) + cacheMaxAge + StringDecoder.decodeWithKey(
                    byteArrayOf(),
                    68
                ) + abs + "")
            }
            result
        }.orDefault(true).await()
    }
}
