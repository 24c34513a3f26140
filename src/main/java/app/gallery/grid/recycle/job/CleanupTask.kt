/*
 * Restores one recycled file for a removal job. It copies the kept file into the public DCIM
 * folder under a name not yet taken, asks the media scanner to index the copy, and then deletes
 * the kept file and its database record. execute returns false when the job's item is not a
 * RecycledItem, has no path, points to a missing file, or when the folder can't be made. It
 * returns true after the last step.
 */
package app.gallery.grid.recycle.job

import android.media.MediaScannerConnection
import android.os.Environment
import app.gallery.base.context.getContext
import app.gallery.recycle.job.CleanupJob
import app.gallery.recycle.model.RecycledItem
import app.gallery.repository.RecycledRepository
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File

/**
 * Restores a recycled item: its kept copy goes back into the device's camera folder, where the gallery finds it
 * again, and leaves the recycle bin (the copy and its record).
 */
class CleanupTask(private val operation: CleanupJob.TaskRunner) : CleanupJob {
    override fun execute(): Boolean {
        val item = operation.item as? RecycledItem ?: return false
        val kept = File(item.path ?: return false)
        if (!kept.isFile) return false
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (!dir.isDirectory && !dir.mkdirs()) return false
        val restored = freeFile(dir, kept.name)
        // The copy comes before any deletion, so if copyTo throws, the kept file and its record
        // stay and the exception leaves execute.
        kept.copyTo(restored, overwrite = true)
        // The scan runs asynchronously with no callback, so execute does not wait for the media
        // index.
        MediaScannerConnection.scanFile(getContext(), arrayOf(restored.absolutePath), null, null)
        kept.delete()
        RecycledRepository(GalleryDataBase.instance.getGalleryDao()).delete(item)
        return true
    }

    /**
     * Returns a file in dir that does not exist yet. For photo.jpg, when photo.jpg and photo_1.jpg
     * exist, the loop checks photo_1.jpg and then photo_2.jpg and returns photo_2.jpg; a name
     * without an extension gets only the _n suffix.
     */
    private fun freeFile(dir: File, name: String): File {
        val base = File(name).nameWithoutExtension
        val ext = File(name).extension
        var file = File(dir, name)
        var n = 1
        while (file.exists()) {
            file = File(dir, if (ext.isEmpty()) "${base}_$n" else "${base}_$n.$ext")
            n++
        }
        return file
    }
}
