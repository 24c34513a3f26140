package app.cleanup.gallery.task.item

import app.gallery.recycle.job.CleanupJob
import app.gallery.recycle.model.RecycledItem
import app.gallery.repository.RecycledRepository
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File

/** Deletes a recycled item for good: its kept copy and its record in the recycle bin. */
class ItemTask(private val operation: CleanupJob.TaskRunner) : CleanupJob {
    override fun execute(): Boolean {
        val item = operation.item as? RecycledItem ?: return false
        item.path?.let { File(it).delete() }
        RecycledRepository(GalleryDataBase.instance.getGalleryDao()).delete(item)
        return true
    }
}
