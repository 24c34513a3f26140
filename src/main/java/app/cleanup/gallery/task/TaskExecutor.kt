package app.cleanup.gallery.task

import app.gallery.recycle.job.CleanupJob

/** Runs a recycle bin job on the caller's thread, to its end. */
class TaskExecutor {
    fun execute(job: CleanupJob): Boolean = job.execute()
}
