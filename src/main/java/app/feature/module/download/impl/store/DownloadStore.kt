package app.feature.module.download.impl.store

import android.app.DownloadManager
import android.content.Context
import app.context.context
import java.util.concurrent.ConcurrentHashMap

/**
 * The downloads that the system download manager runs for the app, by their download id: [update] reads a
 * download's state and file back from the download manager once it reports the download done.
 */
class DownloadStore(private val context: Context) {

    class Record(@JvmField val id: Long) {
        @JvmField var status: Int = 0
        @JvmField var localUri: String? = null
        @JvmField var title: String? = null
    }

    private val records = ConcurrentHashMap<Long, Record>()

    fun findById(id: Long): Record = records.getOrPut(id) { Record(id) }

    fun update(record: Record) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(record.id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                record.status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                record.localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                record.title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE))
            }
        }
        records[record.id] = record
    }

    companion object {
        @JvmStatic
        val instance: DownloadStore by lazy { DownloadStore(context) }
    }
}
