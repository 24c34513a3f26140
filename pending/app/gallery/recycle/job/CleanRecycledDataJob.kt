/*
 * Deletes recycled media records that are more than seven days old, removing both the stored file
 * and the database row, on a background IO coroutine. doJob builds a RecycledRepository over the
 * gallery DAO, launches the work on GlobalScope and returns true straight away. That result
 * therefore says nothing about whether any record was removed. When at least one record was
 * deleted, the count is passed as a string to CallBridge together with EventDispatcher.
 */
package app.gallery.recycle.job

import android.util.Log
import app.common.file.FileRemover
import app.debug.cache.EventDispatcher
import app.gallery.recycle.CleanupJob
import app.gallery.repository.RecycledRepository
import app.ui.text.DateUtils
import app.runtime.bridge.CallBridge
import app.runtime.strings.StringDecoder
import com.vellafen.gallery.datebase.GalleryDataBase
import guard.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : CleanupJob {
    override fun doJob(): Boolean {
        val dao = GalleryDataBase.instance.getGalleryDao()
        val recycledRepo = RecycledRepository(dao)

        // GlobalScope ties this work to no lifecycle, so it keeps running after doJob returns and
        // after any caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val records = recycledRepo.dao.getAll()
            Log.d(
                TextDecoder.decode(byteArrayOf(), 113),
                StringDecoder.decode(byteArrayOf(), 162) + records.size
            )

            // Records older than 7 days are removed from storage and from the database
            var deletedCount = 0
            for (record in records) {
                val daysSince = DateUtils.daysSince(record.dateAdded)
                // The test is strictly greater than 7: a record at 8 days is deleted, but one at
                // exactly 7 is kept until a later run.
                if (daysSince > 7) {
                    Log.d(
                        TextDecoder.decode(byteArrayOf(), 249),
                        StringDecoder.decode(byteArrayOf(), 154) + record.path
                    )
                    deletedCount++

                    FileRemover.delete(record.path)
                    recycledRepo.delete(record)
                }
            }

            // Nothing is sent when no record qualified.
            if (deletedCount > 0) {
                val countStr = deletedCount.toString()
                val params = CallBridge.createParams(byteArrayOf(), 104, countStr)
                params.put(StringDecoder.decode(byteArrayOf(), 247), countStr)
                CallBridge.invoke(byteArrayOf(), 144, EventDispatcher, params)
            }
        }
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 28)
        }
    }
}
