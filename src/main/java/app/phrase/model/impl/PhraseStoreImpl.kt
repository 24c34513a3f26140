/*
 * Stores the phrase game's two records as JSON in the shared MMKV store, one key each, using Gson.
 * count() keeps a saved day record only if it started on today's calendar date. An older or
 * missing record reads as a fresh RetryState, but the older one stays stored until saveStats
 * overwrites it.
 */
package app.phrase.model.impl

import app.data.model2.RetryState
import app.data.model2.TimedCounter
import app.lottery.cache.MmkvStore
import app.phrase.model.PhraseStore
import com.google.gson.Gson
import java.util.Calendar

/** The phrase game's progress kept in the key-value store; the answer record starts afresh each day. */
class PhraseStoreImpl : PhraseStore {

    private val gson = Gson()

    private val mmkv get() = MmkvStore.getInstance().mmkv

    override fun count(): RetryState {
        val saved = mmkv.decodeString(KEY_STATS, null)?.let { gson.fromJson(it, RetryState::class.java) }
        return if (saved != null && sameDay(saved.startTime, System.currentTimeMillis())) saved else RetryState()
    }

    override fun title(): TimedCounter =
        mmkv.decodeString(KEY_USAGE, null)?.let { gson.fromJson(it, TimedCounter::class.java) } ?: TimedCounter()

    override fun saveStats(stats: RetryState) {
        mmkv.encode(KEY_STATS, gson.toJson(stats))
    }

    override fun saveUsage(usage: TimedCounter) {
        // Stamped at save time, so the stored timestamp is when the counter was last written.
        usage.timestamp = System.currentTimeMillis()
        mmkv.encode(KEY_USAGE, gson.toJson(usage))
    }

    /**
     * Compares year and day of year in the device's default time zone, so 23:50 and 00:10 the next
     * morning count as different days.
     */
    private fun sameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        const val KEY_STATS = "phrase_stats"
        const val KEY_USAGE = "phrase_usage"
    }
}
