/*
 * Contract for scanning records grouped by key, emitting one MenuEntry per key; param defaults to
 * -1.
 */
package app.cache.sink

import app.media.MenuEntry
import app.records.model.RecordDetails
import io.reactivex.rxjava3.functions.Consumer

interface StorageStatsLoader {
    fun loadStats(
        infoList: Map<String, List<RecordDetails>>,
        param: Int = -1,
        callback: Consumer<MenuEntry>
    )
}
