package app.gallery.core.remove

import android.util.Log
import app.gallery.recycle.job.CleanupJob
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the gallery's removal jobs one after another on a thread of their own. */
class Scheduler {
    fun schedule(job: CleanupJob) {
        executor.execute {
            try {
                job.execute()
            } catch (e: Exception) {
                Log.w("Scheduler", "job failed", e)
            }
        }
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
