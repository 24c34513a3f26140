package app.cache.sink

import android.net.Uri
import app.media.MediaItem
import app.records.model.RecordDetails
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A loader of the apps' folder sizes: [active] while a scan runs (clearing it stops the scan at the next app),
 * [skipNextScan] makes the next scan return at once.
 */
abstract class BaseScanner : StorageStatsLoader {
    val active = AtomicBoolean(false)
    val skipNextScan = AtomicBoolean(false)

    companion object {
        /** One found folder of the app [key]: the record's title, the folder's path (and document URI) and size. */
        @JvmStatic
        fun buildResult(key: String, item: RecordDetails, path: String, size: Long, param: Int, uri: Uri?): MediaItem =
            MediaItem(
                title = item.title ?: "",
                offset = param,
                subtitle = key,
                description = item.name ?: "",
                size = size,
                path = path,
                uri = uri
            )
    }
}
